package app.callbacks;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import app.adapter.ViewersAdapter;
import model.parse.StreamViewers;

import java.util.List;

/**
 * Rebuilds the live view's viewer list from StreamViewers rows.
 */
public final class GiftListCallback implements FindCallback<StreamViewers> {
    public final LiveStreamViewActivity activity;
    public final List list;
    public GiftListCallback(LiveStreamViewActivity activity, List list) { this.activity = activity; this.list = list; }
    @Override
    public final void done(List<StreamViewers> receivers, ParseException error) {
        LiveStreamViewActivity host = activity;
        List viewerList = list;
        if (error == null) {
            // Failed or empty results leave the adapter's list as it was.
            if (receivers.size() > 0) {
                for (int i = 0; i < receivers.size(); i++) {
                    viewerList.add(receivers.get(i).getViewerUser());
                }
                ViewersAdapter viewersAdapter = host.viewersAdapter;
                viewersAdapter.viewers.clear();
                // The adapter now holds the constructor's list itself, so later changes to that
                // list show up in the adapter.
                viewersAdapter.viewers = viewerList;
                // notify the adapter's observers that the data changed
                viewersAdapter.notifyDataSetChanged();
            }
        }
    }
}
