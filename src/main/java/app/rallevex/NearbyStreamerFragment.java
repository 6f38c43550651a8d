package app.rallevex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.LoadingDialog;
import app.ui.UiUtils;
import model.parse.Banner;

/**
 * Shows a banner slider whose banners load when onResume runs with a network; without one, a toast
 * is shown.
 */
public class NearbyStreamerFragment extends Fragment
{
	public SliderView imageSlider;
	public NearbyStreamerFragment()
	{

	}
	List streamers = new ArrayList<>();

	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	)
	{
		View view = inflater.inflate(R.layout.fragment_nearby_streamer, container, false);
		LoadingDialog loadingDialog = new LoadingDialog(getContext());

		ImageView imgBackground = view.findViewById(R.id.img_background);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		imageSlider = view.findViewById(R.id.imageSlider);
		return view;
	}

	// Fragment lifecycle callback: marks the call as handled, then loads the banners
	@Override
	public void onResume()
	{
		super.onResume();
		Context context = getContext();
		// Fails here if getContext() returns null, before the network check uses it.
		Objects.requireNonNull(context);
		if(UiUtils.isNetworkAvailable(context))
		{
			ParseQuery<Banner> query = ParseQuery.getQuery(Banner.class);
			// The one-argument callback sets type 2, whose default branch fills this fragment's
			// imageSlider.
			query.findInBackground(new QueryResultCallback(this));

		}
		else
		{
			Activity activity = getActivity();
			Objects.requireNonNull(activity);
			UiUtils.showNoInternetToast(activity);
		}
	}
}
