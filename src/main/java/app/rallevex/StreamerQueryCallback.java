/*
 * Finishes PopularStreamerFragment's two queries, and type, fixed at construction, chooses between
 * the banner slider and the broadcast list. Both done overloads funnel into handleResult, so the
 * typed and raw callback signatures behave the same. A failure becomes a short toast, and a banner
 * failure is also logged with its code.
 */
package app.rallevex;

import android.util.Log;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.adapter.BannerAdapter;
import app.adapter.BroadcastAdapter;
import app.indicator.IndicatorAnimation;

/**
 * Here type 0 means banners for the slider and any other type replaces the broadcast list, the
 * reverse of QueryResultCallback's numbering.
 */
public final class StreamerQueryCallback implements FindCallback
{
	public final int type;
	public final PopularStreamerFragment fragment;

	/**
	 * results are passed to the adapters unchecked, as a raw list.
	 */
	public final void handleResult(List results, ParseException e)
	{
		switch(type)
		{
			case 0 :
			{
				if (e == null)
				{
					BannerAdapter bannerAdapter =
						new BannerAdapter(fragment.getContext(), results);

					fragment.imageSlider.setSliderAdapter(bannerAdapter);

					fragment.imageSlider.setIndicatorAnimation(IndicatorAnimation.WORM);
					// The slider then moves on its own every 3 seconds, with a simple transform
					// and a worm indicator.
					fragment.imageSlider.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
					fragment.imageSlider.setScrollTimeInSec(3);
					fragment.imageSlider.setAutoCycle(true);
				}
				else
				{
					Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					Log.d("BannerError", "Message " + e.getMessage() + " Code " + e.getCode());
				}
				break;
			}
			default :
			{
				// Cancelled before the error check, so the dialog also closes on failure.
				fragment.loadingDialog.cancel();
				if (e == null)
				{
					BroadcastAdapter adapter = fragment.adapter;
					// Clearing empties the old list object before the results replace it.
					adapter.items.clear();
					// The adapter takes the results list itself, so its rows are exactly this
					// query's results.
					adapter.items = results;
					adapter.notifyDataSetChanged();
				}
				else
					Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	public StreamerQueryCallback(PopularStreamerFragment fragment, int type)
	{
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void done(List results, ParseException e)
	{
		handleResult(results, e);
	}

	// The raw FindCallback also inherits done(Object, Throwable); it forwards here.
	public final void done(Object results, Throwable e)
	{
		// The casts expect a List and either a ParseException or null.
		handleResult((List) results, (ParseException) e);
	}
}
