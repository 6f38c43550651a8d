/*
 * Fragments start background Parse queries with this callback. Both done overloads funnel into
 * handleResult, which switches on the type fixed at construction: the two-argument constructor
 * takes it from the caller, and the Nearby constructor always sets 2. Success writes straight into
 * the target fragment's public fields. Failure shows the error message as a toast, and the banner
 * branches also log it.
 */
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
		// Both slider branches apply these same animation choices.
		com.smarteist.autoimageslider.SliderAnimations sliderTransform =
			com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION;
		IndicatorAnimation indicatorAnimation = IndicatorAnimation.WORM;
		switch (type)
		{
			case 0 :
			{
				RalleVexFragment fragment = (RalleVexFragment) target;
				// The dialog is cancelled before the error check, so it closes on success and on
				// failure alike.
				fragment.loadingDialog.cancel();
				if (e == null)
				{
					// Empties the current list, then points the adapter at the results list
					// itself.
					fragment.adapter.items.clear();
					fragment.adapter.items = results;
					// Notifying after the swap makes the view redraw every row from the new list.
					fragment.adapter.notifyDataSetChanged();
				}
				else
					Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
				break;
			}
			case 1 :
			{
				RalleVexFragment fragment = (RalleVexFragment) target;
				if (e == null)
				{
					BannerAdapter bannerAdapter =
						new BannerAdapter(fragment.getContext(), results);

					// A new adapter is built for each result set, and the slider settings below
					// are applied again each time.
					fragment.imageSlider.setSliderAdapter(bannerAdapter);

					fragment.imageSlider.setIndicatorAnimation(indicatorAnimation);
					fragment.imageSlider.setSliderTransformAnimation(sliderTransform);
					// Slides advance every 3 seconds with auto-cycling on.
					fragment.imageSlider.setScrollTimeInSec(3);
					fragment.imageSlider.setAutoCycle(true);
				}
				else
				{
					Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					// Logs the message and the Parse error code under the "BannerError" tag.
					Log.d("BannerError", "Message " + e.getMessage() + " Code " + e.getCode());
				}
				break;
			}
			default :
			{
				NearbyStreamerFragment fragment = (NearbyStreamerFragment) target;
				if (e == null)
				{
					BannerAdapter bannerAdapter =
						new BannerAdapter(fragment.getContext(), results);

					fragment.imageSlider.setSliderAdapter(bannerAdapter);

					fragment.imageSlider.setIndicatorAnimation(indicatorAnimation);
					fragment.imageSlider.setSliderTransformAnimation(sliderTransform);
					fragment.imageSlider.setScrollTimeInSec(3);
					fragment.imageSlider.setAutoCycle(true);
				}
				else
				{
					Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					Log.d("BannerError", "Message " + e.getMessage() + " Code " + e.getCode());
				}
			}
		}
	}

	public QueryResultCallback(RalleVexFragment fragment, int type)
	{
		this.type = type;
		target = fragment;
	}

	public QueryResultCallback(NearbyStreamerFragment fragment)
	{
		// Type 2 falls into the default branch, which casts target to NearbyStreamerFragment.
		type = 2;
		target = fragment;
	}

	@Override
	public void done(List results, ParseException e)
	{
		handleResult(results, e);
	}

	// The raw FindCallback also inherits done(Object, Throwable); it forwards here.
	public void done(Object results, Throwable e)
	{
		// Both arguments are cast, so a Throwable that is not a ParseException throws
		// ClassCastException here.
		handleResult((List) results, (ParseException) e);
	}
}
