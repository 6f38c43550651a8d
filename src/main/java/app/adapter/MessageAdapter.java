/*
 * Binds Message records to rows inflated from card_message, setting the message text and the row's
 * gravity. A message counts as the user's own when its fromUser object has the same id as the
 * current Parse user, and then it aligns to the end. Anything else, including a message with no
 * fromUser, aligns to the start.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

import model.parse.Message;

/**
 * Bubbles of one conversation: the user's own messages sit on the right, the other's on the
 * left.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    public final Context context;
    public List<Message> messages;

    public MessageAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.card_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = messages.get(position);
        ParseObject from = message.getParseObject("fromUser");
        // hasSameId compares object ids, so the fromUser pointer need not be fetched for this
        // check.
        boolean own = from != null && from.hasSameId(ParseUser.getCurrentUser());
        // The row's root view is cast to LinearLayout on the next line, so card_message must have
        // one at its root or binding throws ClassCastException.
        holder.messageText.setText(message.getString("message"));
        ((LinearLayout) holder.itemView).setGravity(own ? Gravity.END : Gravity.START);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_message);
        }
    }
}
