package app.rallevex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

import app.adapter.BroadcastAdapter;
import app.callbacks.DialogCancelClickListener;
import app.ui.LoadingDialog;
import app.ui.UiUtils;
import config.AppConfig;
import model.parse.Banner;
import model.parse.Broadcast;
import model.parse.RalleVex;

/**
 * Shows live broadcasts in a two-column grid with a banner slider, and offers PK invitations from
 * live RalleVex events.
 */
public class PopularStreamerFragment extends Fragment {


    public RecyclerView recyclerView;
    public BroadcastAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public SliderView imageSlider;
    public List<Broadcast> streamers = new ArrayList<>();
    public LoadingDialog loadingDialog;

    public static final int DEFAULT_INDEX = 0;

    public ParseLiveQueryClient parseLiveQueryClient = null;

    public PopularStreamerFragment() {
        // Required empty public constructor
    }


    // Creates the view and subscribes to PK host invitation events
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_popular_streamer, container, false);
        // Created here and shown in onResume() while the streamer and banner queries run.
        loadingDialog = new LoadingDialog(getContext());

        try {
            parseLiveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(AppConfig.LIVE_QUERY_URL));
            parseLiveQueryClient.connectIfNeeded();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Log.d("LiveQException", "" + e.getMessage());
        }


        ImageView imgBackground = view.findViewById(R.id.img_background);
        recyclerView = view.findViewById(R.id.recyclerView);
        imageSlider = view.findViewById(R.id.imageSlider);

        ParseQuery<RalleVex> parseQuery = ParseQuery.getQuery(RalleVex.class);

        // The query has no constraints, so every RalleVex create and update reaches the handlers.
        SubscriptionHandling<RalleVex> subscriptionHandling = parseLiveQueryClient.subscribe(parseQuery);
        subscriptionHandling.handleEvent(SubscriptionHandling.Event.CREATE, new InvitationEventHandler(this, 0))
                .handleEvent(SubscriptionHandling.Event.UPDATE, new InvitationEventHandler(this, 1));



        return view;
    }

    // Loads the live streamers and banners when a network connection is available
    @Override
    public void onResume() {
        super.onResume();
        if (UiUtils.isNetworkAvailable(requireContext())) {
            // A new adapter is built on each onResume() call but wraps the same streamers list, so
            // earlier results stay until replaced.
            adapter = new BroadcastAdapter(getContext(), streamers);
            recyclerView.setAdapter(adapter);
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);

            loadingDialog.show();

            ParseQuery<Broadcast> query = ParseQuery.getQuery(Broadcast.class);
            // Fetches the author object with each broadcast, so rows need no second query.
            query.include("author");
            // Only live broadcasts, most viewers first, capped at 50 rows.
            query.whereEqualTo("streaming", Boolean.TRUE);
            query.whereEqualTo("type", Boolean.FALSE);
            query.orderByDescending("totalViewersCount");
            query.setLimit(50);
            // Both queries run in the background and may finish in either order; the second
            // argument tells the shared callback which result it holds.
            query.findInBackground(new StreamerQueryCallback(this, 1));

            ParseQuery<Banner> banners = ParseQuery.getQuery(Banner.class);
            banners.findInBackground(new StreamerQueryCallback(this, 0));
        } else {
            // Without a network, the adapter and layout manager are left unset.
            UiUtils.showNoInternetToast(requireActivity());
        }
    }

    // Closes the live query with the view, so an instance left on the back stack shows no invites.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        parseLiveQueryClient.disconnect();
    }

    public final void showMessageDialog(String msg, String channel, String ralleVexId) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.pk_dialog);
        // The back key or an outside tap also closes the dialog, not only the cancel button.
        dialog.setCancelable(true);
        // A transparent window lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView msgText = dialog.findViewById(R.id.tv_msg);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnAccept = dialog.findViewById(R.id.btn_accept);

        msgText.setText(msg);
        btnCancel.setOnClickListener(
                new DialogCancelClickListener(dialog, 1)
        );

        btnAccept.setOnClickListener(
                new PkInviteClickListener(this, dialog, channel, ralleVexId)
        );
        dialog.show();
    }
}
