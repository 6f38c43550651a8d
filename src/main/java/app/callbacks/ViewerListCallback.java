/*
 * Fills the live view's viewer list. Each StreamViewers row yields its viewer user, which is
 * appended to the list given at construction, and that list then becomes the adapter's data before
 * the adapter is told to redraw.
 */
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
public final class ViewerListCallback implements FindCallback<StreamViewers> {
    public final LiveStreamViewActivity activity;
    /**
     * Raw List that receives the viewer users; each non-empty result is appended after whatever it
     * already holds, in row order.
     */
    public final List viewerList;
    public ViewerListCallback(LiveStreamViewActivity activity, List viewerList) { this.activity = activity; this.viewerList = viewerList; }
    @Override
    public final void done(List<StreamViewers> viewers, ParseException error) {
        if (error == null) {
            // Failed or empty results leave the adapter's list as it was.
            if (viewers.size() > 0) {
                for (int i = 0; i < viewers.size(); i++) {
                    viewerList.add(viewers.get(i).getViewerUser());
                }
                ViewersAdapter viewersAdapter = activity.viewersAdapter;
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
