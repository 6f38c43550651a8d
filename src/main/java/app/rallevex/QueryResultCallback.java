package app.rallevex;

import android.util.Log;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.adapter.BannerAdapter;
import app.indicator.IndicatorAnimation;

/**
 * Type 0 fills RalleVexFragment's streamer list, 1 its banner slider, any other type
 * NearbyStreamerFragment's slider; target must match or the cast throws.
 */
public final class QueryResultCallback implements FindCallback
{
	public final int type;
	public final Object target;

	public void handleResult(List results, ParseException e)
	{
		// Slider settings shared by both banner branches.
		com.smarteist.autoimageslider.SliderAnimations sliderTransform =
			com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION;
		IndicatorAnimation indicatorAnimation = IndicatorAnimation.WORM;
		switch (type)
		{
			case 0 :
			{
				RalleVexFragment target0 = (RalleVexFragment) target;
				// Cancelled before the error check, so the dialog closes on failure too.
				target0.loadingDialog.cancel();
				if (e == null)
				{
					// Clearing empties the old list object, so anything else holding it sees it
					// empty.
					target0.adapter.items.clear();
					target0.adapter.items = results;
					target0.adapter.notifyDataSetChanged();
				}
				else
					Toast.makeText(target0.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
				break;
			}
			case 1 :
			{
				RalleVexFragment target1 = (RalleVexFragment) target;
				if (e == null)
				{
					BannerAdapter sliderAdapterExample =
						new BannerAdapter(target1.getContext(), results);

					target1.imageSlider.setSliderAdapter(sliderAdapterExample);

					target1.imageSlider.setIndicatorAnimation(indicatorAnimation);
					target1.imageSlider.setSliderTransformAnimation(sliderTransform);
					target1.imageSlider.setScrollTimeInSec(3);
					target1.imageSlider.setAutoCycle(true);
				}
				else
				{
					Toast.makeText(target1.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					Log.d("BannerError", "Message " + e.getMessage() + " Code " + e.getCode());
				}
				break;
			}
			default :
			{
				NearbyStreamerFragment target2 = (NearbyStreamerFragment) target;
				if (e == null)
				{
					BannerAdapter sliderAdapterExample =
						new BannerAdapter(target2.getContext(), results);

					target2.imageSlider.setSliderAdapter(sliderAdapterExample);

					target2.imageSlider.setIndicatorAnimation(indicatorAnimation);
					target2.imageSlider.setSliderTransformAnimation(sliderTransform);
					target2.imageSlider.setScrollTimeInSec(3);
					target2.imageSlider.setAutoCycle(true);
				}
				else
				{
					Toast.makeText(target2.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					Log.d("BannerError", "Message " + e.getMessage() + " Code " + e.getCode());
				}
			}
		}
	}

	public QueryResultCallback(RalleVexFragment f, int type)
	{
		this.type = type;
		target = f;
	}

	/**
	 * Type 2 routes results to the default branch.
	 */
	public QueryResultCallback(NearbyStreamerFragment f)
	{
		type = 2;
		target = f;
	}

	@Override
	public void done(List results, ParseException e)
	{
		handleResult(results, e);
	}

	// The raw FindCallback also inherits done(Object, Throwable); it forwards here.
	public void done(Object results, Throwable e)
	{
		handleResult((List) results, (ParseException) e);
	}
}
