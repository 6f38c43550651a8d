package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.listener.OnItemClickListener;
import com.mivozo.enjoylife.activity.FriendsActivity;

/**
 * Item click listener for the friends list.
 */
public class FriendsItemClickListener implements OnItemClickListener {

    public final FriendsActivity activity;

    @Override
    public void onItemClick(View view, int i) {

        // The clicked view and position are ignored, and every click shows the same toast.
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    public FriendsItemClickListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }
}
