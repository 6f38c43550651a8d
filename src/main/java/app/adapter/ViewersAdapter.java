/*
 * Binds viewer users to round photo cells inflated from item_viewer. Binding may fetch each user
 * to read its photo file, and removeViewer drops users by object id and then redraws the whole
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.List;

import model.parse.User;

/**
 * The round photos of a live stream's viewers (StreamViewers users).
 */
public class ViewersAdapter extends RecyclerView.Adapter<ViewersAdapter.ViewerHolder> {

    public Context context;
    public List<User> viewers;

    public ViewersAdapter(Context context, List<User> viewers) {
        this.context = context;
        this.viewers = viewers;
    }

    /** Removes the rows of this user (matched by objectId: live query objects are new copies). */
    public void removeViewer(User user) {
        // Walks from the end so that a removal never shifts an index still to be visited; for [A,
        // B, A] and A, index 2 and then index 0 go, leaving [B].
        for (int i = viewers.size() - 1; i >= 0; i--) {
            // A null user matches nothing, yet the list is still redrawn below.
            if (user != null && user.hasSameId(viewers.get(i))) {
                viewers.remove(i);
            }
        }
        // Redraws every row, since several rows may have been removed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewers.size();
    }

    @Override
    public ViewerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewerHolder(LayoutInflater.from(context).inflate(R.layout.item_viewer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewerHolder holder, int position) {
        ParseFile photo = null;
        // Viewers from the live query carry the user as a pointer only.
        try {
            // fetchIfNeeded blocks while it loads a user held only as a pointer. On a
            // ParseException the error is printed and photo stays null.
            photo = viewers.get(position).fetchIfNeeded().getParseFile("photo");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A null URL is passed when there is no photo; the placeholder shows while loading, and
        // the image is cropped to a circle.
        Glide.with(context).load(photo == null ? null : photo.getUrl())
                .placeholder(R.drawable.placeholder).circleCrop().into(holder.photo);
    }

    /**
     * The row's view (layout item_viewer).
     */
    public static class ViewerHolder extends RecyclerView.ViewHolder {
        public ImageView photo;

        public ViewerHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.img_user_profile);
        }
    }
}
