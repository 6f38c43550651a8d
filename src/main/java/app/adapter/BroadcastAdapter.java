/*
 * Binds a list of Broadcast records to grid cells inflated from item_live_broadcast, one cell per
 * list entry. onBindViewHolder reads the broadcast's author for the name and photo and writes the
 * viewer count as text. It also gives each cell a tap that starts LiveStreamViewActivity with the
 * broadcast's objectId under the "streamId" extra. The adapter reads the caller's list directly,
 * so a change to that list shows only after the caller notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

import java.util.List;

import model.parse.Broadcast;
import model.parse.User;

/**
 * Grid of live broadcasts: each cell shows the author's photo and name and the viewer count.
 */
public class BroadcastAdapter extends RecyclerView.Adapter<BroadcastAdapter.BroadcastViewHolder> {

    public Context context;
    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder both index
     * straight into it.
     */
    public List<Broadcast> items;

    public BroadcastAdapter(Context context, List<Broadcast> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BroadcastViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_broadcast, parent, false));
    }

    @Override
    public void onBindViewHolder(BroadcastViewHolder holder, int position) {
        Broadcast broadcast = items.get(position);
        // The query includes "author", so this reads loaded data without a network call.
        User author = broadcast.getAuthor();
        // A missing author leaves an empty name instead of failing; the same null check guards the
        // photo below.
        holder.name.setText(author == null ? "" : author.getName());
        holder.viewers.setText(String.valueOf(broadcast.getTotalViewersCount()));
        // The URL is null when there is no author or the author has no photo, and Glide is given
        // that null in place of a URL.
        String photo = author == null || author.getPhoto() == null ? null : author.getPhoto().getUrl();
        Glide.with(context).load(photo).into(holder.avatar);
        // A tap opens the broadcast in the viewer screen.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, LiveStreamViewActivity.class).putExtra("streamId", broadcast.getObjectId())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BroadcastViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name, viewers;

        public BroadcastViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.img_avatar);
            name = view.findViewById(R.id.tv_name);
            viewers = view.findViewById(R.id.tv_viewers);
        }
    }
}
