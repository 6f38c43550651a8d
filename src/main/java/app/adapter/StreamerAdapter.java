/*
 * Binds RalleVex battle records to rows inflated from item_pk_battle, each showing the inviting
 * and the invited user with name, photo and vote count. updateVotes lets a caller push new counts
 * without reloading. It writes them into the matching list item and rebinds only that row, so
 * onBindViewHolder then reads the new values through the same getters.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;

import java.util.List;

import model.parse.RalleVex;
import model.parse.User;

/**
 * Running PK battles: each row shows the inviting host against the invited one, with their votes.
 */
public class StreamerAdapter extends RecyclerView.Adapter<StreamerAdapter.BattleViewHolder> {

    public Context context;
    /**
     * Shared with the caller; updateVotes edits its items in place.
     */
    public List<RalleVex> items;

    public StreamerAdapter(Context context, List<RalleVex> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Shows new vote counts on the row of the same battle; a battle not in the list is ignored.
     */
    public void updateVotes(RalleVex ralleVex, int byVote, int toVote) {
        for (int i = 0; i < items.size(); i++) {
            RalleVex item = items.get(i);
            // Matches by object id, since the caller's copy may be a separate object; every match
            // is updated, not only the first.
            if (item.hasSameId(ralleVex)) {
                // put changes the list's object so that getInvitationByVote and
                // getInvitationToVote read the new numbers on rebind; byVote 7 and toVote 3 show
                // as "7" and "3".
                item.put("invitation_by_vote", byVote);
                item.put("invitation_to_vote", toVote);
                // Rebinds just row i instead of the whole list.
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public BattleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BattleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pk_battle, parent, false));
    }

    @Override
    public void onBindViewHolder(BattleViewHolder holder, int position) {
        RalleVex battle = items.get(position);
        // The query includes both users, so these read loaded data.
        bindUser(battle.getInvitationBy(), holder.byName, holder.byAvatar);
        bindUser(battle.getInvitationTo(), holder.toName, holder.toAvatar);
        holder.byVote.setText(String.valueOf(battle.getInvitationByVote()));
        holder.toVote.setText(String.valueOf(battle.getInvitationToVote()));
    }

    /**
     * Used for both sides of a battle: a null user gives an empty name and a null photo URL.
     */
    private void bindUser(User user, TextView name, ImageView avatar) {
        name.setText(user == null ? "" : user.getName());
        String photo = user == null || user.getPhoto() == null ? null : user.getPhoto().getUrl();
        Glide.with(context).load(photo).into(avatar);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BattleViewHolder extends RecyclerView.ViewHolder {
        public ImageView byAvatar, toAvatar;
        public TextView byName, toName, byVote, toVote;

        public BattleViewHolder(View view) {
            super(view);
            byAvatar = view.findViewById(R.id.img_by);
            toAvatar = view.findViewById(R.id.img_to);
            byName = view.findViewById(R.id.tv_by_name);
            toName = view.findViewById(R.id.tv_to_name);
            byVote = view.findViewById(R.id.tv_by_vote);
            toVote = view.findViewById(R.id.tv_to_vote);
        }
    }
}
