/*
 * Shows a list of chat-summary StringBundles as cards with avatar, name, last message, time and an
 * unread badge. Each bind plays a fall-down animation and loads the avatar as a circle with Glide.
 * It also stores the bundle as the card's tag and attaches a MultiClickListener built on this
 * adapter, so click handling can read the row's data from the view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiClickListener;

import com.bumptech.glide.Glide;

import com.mivozo.enjoylife.R;

import java.util.List;

import model.parse.StringBundle;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept by reference; its size is the item count, so changes to it need a notify call from the
     * owner.
     */
    public List<StringBundle> messages;

    public ChatAdapter(Context context, List<StringBundle> messageList) {
        this.context = context;
        this.messages = messageList;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChatViewHolder.
        ChatViewHolder viewHolder = (ChatViewHolder) holder;
        StringBundle message = messages.get(position);
        // The animation is set on every bind, so a recycled card plays it again each time it is
        // rebound while scrolling.
        viewHolder.layoutChat.setAnimation(AnimationUtils.loadAnimation(context, R.anim.item_anim_fall_down));
        // Glide ties the request to the ImageView, so a new bind replaces any load still pending
        // from the card's previous row.
        Glide.with(context).load(message.avatarUrl).circleCrop().into(viewHolder.avatar);
        viewHolder.nameText.setText(message.name);
        viewHolder.messageText.setText(message.text);
        viewHolder.timeText.setText(message.time);
        // An empty unread count hides msgCountText, and a null one throws here. Visibility is set in
        // both branches, so a recycled row never keeps an old value.
        if (message.unreadCount.equals("")) {
            viewHolder.msgCountText.setVisibility(View.GONE);
        }else {
            viewHolder.msgCountText.setText(message.unreadCount);
            viewHolder.msgCountText.setVisibility(View.VISIBLE);
        }
        // A new listener is made per bind, built on the adapter; the row's bundle rides on the
        // view's tag.
        viewHolder.layoutChat.setTag(message);
        viewHolder.layoutChat.setOnClickListener(new MultiClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against parent with attachToRoot false, so the card's layout params apply.
        View view = inflater.inflate(R.layout.card_chat, parent, false);
        return new ChatViewHolder(view);
    }

    /**
     * Caches the card's views once per inflated card, so binding does no lookups.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, messageText, msgCountText, timeText;
        public RelativeLayout layoutChat;
        public ImageView avatar;

        public ChatViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            messageText = itemView.findViewById(R.id.tv_msg);
            timeText = itemView.findViewById(R.id.tv_time);
            msgCountText = itemView.findViewById(R.id.tv_msg_count);
            layoutChat = itemView.findViewById(R.id.layout_chat);
            avatar = itemView.findViewById(R.id.img_user_avatar);
        }
    }
}
