/*
 * Turns Friend records into rows inflated from item_friend. Every row's user comes through userAt,
 * which both binding and the click handler call. A subclass can therefore override userAt and
 * getItemCount to show a different list with the same rows and clicks. A click goes to the
 * listener when one is set; otherwise it starts UserProfileActivity with the user under the "user"
 * extra, and inviteMode only toggles the invite label's visibility.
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
import com.mivozo.enjoylife.activity.UserProfileActivity;

import java.util.List;

import app.listener.ItemClickListener;
import model.parse.Friend;
import model.parse.User;

/**
 * Rows of Friends records showing the friend_id user (photo and name). A row click goes to the
 * listener, or without one opens that user's profile. Invite mode (the PK invite list) adds an
 * "Invite" label to each row.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.UserHolder> {

    public Context context;
    public List<Friend> friends;
    public ItemClickListener listener;
    /**
     * Applies to all rows alike; a change shows only after the rows are rebound.
     */
    public boolean inviteMode;

    public FriendAdapter(Context context, List<Friend> friends, ItemClickListener listener, boolean inviteMode) {
        this.context = context;
        this.friends = friends;
        this.listener = listener;
        this.inviteMode = inviteMode;
    }

    /** The user the row at position shows. */
    public User userAt(int position) {
        // Subclasses replace this so that rows show another user; FollowerAdapter, for example,
        // reads the owner user from its own list.
        return friends.get(position).getFriendUser();
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(final UserHolder holder, int position) {
        User user = userAt(position);
        // The photo is circle-cropped, with a placeholder while it loads; a user without a photo
        // passes a null URL.
        Glide.with(context)
                .load(user.getPhoto() == null ? null : user.getPhoto().getUrl())
                .placeholder(R.drawable.placeholder)
                .circleCrop()
                .into(holder.photo);
        holder.name.setText(user.getName());
        // Visible on every row in invite mode and gone otherwise.
        holder.invite.setVisibility(inviteMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the user looked up matches the row's current place rather
                // than the one it had when bound.
                int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(v, pos);
                } else {
                    // The listener takes precedence; only without one does the row open the
                    // profile of userAt(pos).
                    context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("user", userAt(pos)));
                }
            }
        });
    }

    /**
     * The row's views (layout item_friend).
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView name;
        public TextView invite;

        public UserHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.img_user_profile);
            name = itemView.findViewById(R.id.tv_name);
            invite = itemView.findViewById(R.id.tv_invite);
        }
    }
}
