/*
 * Builds the PK-host screen. On view creation it opens a live-query connection and, when the
 * network is up, binds an adapter, shows a loading dialog and starts three background jobs: a
 * query for up to 50 RalleVex rows with status 1 and both users included, a live subscription that
 * forwards UPDATE events to ActivityEventDispatcher, and a banner query. QueryResultCallback
 * writes the results back into this fragment's public adapter, imageSlider and loadingDialog, so
 * these must be set before the queries start. The live client is created in onCreateView and
 * disconnected in onDestroyView.
 */
package app.rallevex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;
import com.smarteist.autoimageslider.SliderView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.StreamerAdapter;
import app.callbacks.ActivityEventDispatcher;
import app.ui.LoadingDialog;
import app.ui.UiUtils;
import config.AppConfig;
import model.parse.Banner;
import model.parse.RalleVex;

/**
 * Lists RalleVex rows with invitation_status 1 plus banners, and subscribes to live RalleVex updates.
 */
public class RalleVexFragment extends Fragment
{
	//variable used to determine the results type.
	private static final int DEFAULT_TYPE = 0;

	public RecyclerView recyclerView;
	/**
	 * Given a BannerAdapter by QueryResultCallback type 1 when the banner query succeeds.
	 */
	public SliderView imageSlider;
	/**
	 * An empty list handed to the adapter at creation; the list query later replaces the adapter's
	 * items.
	 */
	public List<RalleVex> streamers = new ArrayList<RalleVex>();
	/**
	 * Set only when the network is available.
	 */
	public StreamerAdapter adapter;
	public LinearLayoutManager layoutManager;
	/**
	 * Recreated on each onCreateView; QueryResultCallback type 0 cancels it when the list query
	 * returns.
	 */
	public LoadingDialog loadingDialog;
	/**
	 * Stays null if the URI fails to parse.
	 */
	public ParseLiveQueryClient liveQueryClient = null;

	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	)
	{
		View view = inflater.inflate(R.layout.fragment_pk_host, container, false);
		loadingDialog = new LoadingDialog(getContext());

		try
		{
			liveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(AppConfig.LIVE_QUERY_URL));
			liveQueryClient.connectIfNeeded();
		}
		catch (URISyntaxException ex)
		{
			// A malformed URL is only logged, and the view is still built.
			ex.printStackTrace();
			Log.d("LiveQException", "" + ex.getMessage());
		}

		ImageView imgBackground = view.findViewById(R.id.img_background);
		recyclerView = view.findViewById(R.id.recyclerView);
		imageSlider = view.findViewById(R.id.imageSlider);
		Context context = getContext();
		// Throws if the fragment has no context at this point.
		Objects.requireNonNull(context);
		if(UiUtils.isNetworkAvailable(context))
		{
			adapter = new StreamerAdapter(getContext(), streamers);
			recyclerView.setAdapter(adapter);
			layoutManager = new LinearLayoutManager(getContext());
			layoutManager.setOrientation(RecyclerView.VERTICAL);
			recyclerView.setLayoutManager(layoutManager);

			// Cancelling first leaves the dialog closed before it is shown for the list query.
			loadingDialog.cancel();
			loadingDialog.show();

			ParseQuery<RalleVex> query = ParseQuery.getQuery(RalleVex.class);
			// The includes fetch the inviting and invited user objects with each row, so their
			// fields can be read without extra fetches.
			query.include("invitation_by");
			query.include("invitation_to");
			query.whereEqualTo("invitation_status", 1);
			// At most 50 rows come back, and no further pages are requested.
			query.setLimit(50);
			// DEFAULT_TYPE 0 sends these results to the list branch of the callback.
			query.findInBackground(new QueryResultCallback(this, DEFAULT_TYPE));

			// Unconstrained, so updates to any RalleVex reach the dispatcher, not only status 1
			// rows.
			ParseQuery<RalleVex> liveDataQuery = ParseQuery.getQuery(RalleVex.class);
			SubscriptionHandling<RalleVex> subscriptionHandling = liveQueryClient.subscribe(liveDataQuery);
			// Registers for UPDATE events only.
			subscriptionHandling.handleEvent(SubscriptionHandling.Event.UPDATE, new ActivityEventDispatcher(this));

			ParseQuery<Banner> bannerQuery = ParseQuery.getQuery(Banner.class);
			// Type 1 sends the banner results to the slider branch.
			bannerQuery.findInBackground(new QueryResultCallback(this, 1));
		}
		else
		{
			Activity activity = getActivity();
			// Without a network, nothing is queried and the list stays empty; only a toast is
			// shown.
			Objects.requireNonNull(activity);
			UiUtils.showNoInternetToast(activity);
		}
		return view;
	}

	// Closes the live query with the view; a new one is opened when the view is made again.
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		liveQueryClient.disconnect();
	}
}
