/*
 * Fills the gift picker of the live-stream viewer screen from a Parse find result, laying the
 * gifts out in a three-column vertical grid or showing an empty view.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GiftAdapter;
import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import model.parse.Gift;

import java.util.List;

public final class GridListCallback implements FindCallback<Gift> {
    public final LiveStreamViewActivity activity;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyView;
    public GridListCallback(LiveStreamViewActivity activity, RecyclerView recyclerView, RelativeLayout emptyView) { this.activity = activity; this.recyclerView = recyclerView; this.emptyView = emptyView; }
    @Override
    public final void done(List<Gift> gifts, ParseException error) {
        if (error == null) {
            // A non-empty list is stored on the activity as giftList and feeds a new GiftAdapter
            // wired to the activity's giftClickListener; the grid manager is stored on the
            // activity too. An empty list, like a query error, only reveals emptyView and leaves
            // the recycler untouched.
            if (gifts.size() > 0) { activity.giftList = gifts; GiftAdapter giftAdapter = new GiftAdapter(activity, gifts, activity.giftClickListener); recyclerView.setAdapter(giftAdapter); activity.gridLayoutManager = new GridLayoutManager(activity, 3); activity.gridLayoutManager.setOrientation(RecyclerView.VERTICAL); recyclerView.setLayoutManager(activity.gridLayoutManager); } else { emptyView.setVisibility(View.VISIBLE); }
        } else { emptyView.setVisibility(View.VISIBLE); }
    }
}
