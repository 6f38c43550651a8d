/*
 * Receives the result of a Parse friend query and fills the invite list on the live-stream screen.
 * The progress bar is hidden in every case. A non-empty result is stored on the activity as
 * invitees and shown through a new FriendAdapter built with the activity's invite click listener.
 * An empty result or an error shows the empty view with a message instead.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FriendAdapter;
import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.parse.Friend;

/**
 * Shows the result of the friend list query.
 */
public class FriendListCallback implements FindCallback<Friend> {
    public final LiveStreamActivity activity;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public FriendListCallback(LiveStreamActivity activity, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public void done(List<Friend> friends, ParseException error) {

        // Hidden before any branch, so the spinner stops whether the query succeeded, came back
        // empty or failed.
        progressBar.setVisibility(View.GONE);

        if (error == null) {
            if (friends.size() > 0) {
                activity.invitees = friends;
                // The adapter is kept on the activity as well as set on the list, so other
                // activity code reaches the same instance.
                activity.inviteAdapter = new FriendAdapter(activity, friends, activity.inviteClickListener, true);
                recyclerView.setAdapter(activity.inviteAdapter);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("No Friend");
            }
        } else {
            // The same error text is logged under the activity's tag and shown to the user in the
            // empty view.
            Log.d(activity.TAG, "FriendList " + error.getMessage());
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(error.getMessage());
        }
    }
}
