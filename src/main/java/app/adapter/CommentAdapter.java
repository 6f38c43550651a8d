/*
 * Binds Comment records to rows inflated from item_comment. Each bind resolves the writer's name,
 * fetching the user first if needed, and colours it from the comment's saved colour string. It
 * then shows either the comment text or, when isGift is set, the gift image loaded from gift_path.
 * Every branch sets both the text and the image visibility, because a recycled row may still show
 * the previous comment's state.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;
import com.parse.ParseException;

import java.util.List;

import model.parse.Comment;
import model.parse.User;

/**
 * Comments of a live stream (Comments_v1): the writer's name, in the writer's colour when one is
 * saved, then the text; a gift comment shows the gift's image instead of text.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    public Context context;
    /**
     * The caller's list, indexed directly by position.
     */
    public List<Comment> comments;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        Comment comment = comments.get(position);
        User user = comment.getCommentByUser();
        // Comments from the live query carry the writer as a pointer only.
        try {
            // fetchIfNeeded blocks until the user's fields are loaded when only a pointer is
            // present. On a ParseException the error is printed and the name keeps whatever the
            // row last showed.
            holder.name.setText(user == null ? "" : user.fetchIfNeeded().getString("Name"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String color = comment.getCommentByUserColor();
        // Null or empty means white. Otherwise the string goes to Color.parseColor, so a value
        // such as "#FF8800" gives that colour and an unrecognised string throws
        // IllegalArgumentException.
        holder.name.setTextColor(color == null || color.isEmpty() ? Color.WHITE : Color.parseColor(color));
        // getBoolean yields false when isGift is absent, so such comments show as plain text.
        boolean gift = comment.getBoolean("isGift");
        holder.text.setText(gift ? "" : comment.getString("comment"));
        holder.gift.setVisibility(gift ? View.VISIBLE : View.GONE);
        if (gift) {
            Glide.with(context).load(comment.getString("gift_path")).into(holder.gift);
        }
    }

    /**
     * The row's views (layout item_comment).
     */
    public static class CommentHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView text;
        public ImageView gift;

        public CommentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            text = itemView.findViewById(R.id.tv_comment);
            gift = itemView.findViewById(R.id.img_gift);
        }
    }
}
