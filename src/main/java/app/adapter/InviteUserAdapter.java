/*
 * Binds the host's viewer list to rows inflated from item_invite_user. Each bind scans
 * inviteMembers for the row's uid to decide whether the two invite buttons appear. It then wires
 * each button to send the matching text to that viewer as a peer message through StreamManager,
 * with the uid written as decimal text for the peer id. The lists belong to the caller, so the
 * buttons reflect inviteMembers only as of the last bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;

import java.util.ArrayList;

import io.agora.rtm.RtmChannel;
import model.parse.NamedCount;
import stream.StreamManager;

/**
 * The host's list of the viewers in the room (label = name, uid = its RTM/RTC uid). Each row invites
 * that viewer to join the call by video or audio ("Invite Video" / "Invite Audio" peer messages);
 * a viewer already in the call (in inviteMembers) gets no buttons.
 */
public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.MemberHolder> {

    public Context context;
    /**
     * Read by getItemCount and by position in onBindViewHolder.
     */
    public ArrayList<NamedCount> members;
    /**
     * Only uid is compared, so an entry here matches a member with the same uid even if its label
     * differs.
     */
    public ArrayList<NamedCount> inviteMembers;
    public int uid;
    public RtmChannel channel;
    public StreamManager streamManager;

    public InviteUserAdapter(Context context, ArrayList<NamedCount> members, int uid, RtmChannel channel,
            StreamManager streamManager, ArrayList<NamedCount> inviteMembers) {
        this.context = context;
        this.members = members;
        this.uid = uid;
        this.channel = channel;
        this.streamManager = streamManager;
        this.inviteMembers = inviteMembers;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_user, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        final NamedCount member = members.get(position);
        holder.name.setText(member.label);
        // Every entry is checked without stopping early, so a bind against m invited entries makes
        // m comparisons; one match is enough to hide the buttons.
        boolean inCall = false;
        for (NamedCount invited : inviteMembers) {
            inCall |= invited.uid == member.uid;
        }
        // Both visibilities are set on each bind because a recycled row may have been hidden for
        // another member.
        holder.inviteVideo.setVisibility(inCall ? View.GONE : View.VISIBLE);
        holder.inviteAudio.setVisibility(inCall ? View.GONE : View.VISIBLE);
        holder.inviteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a member with uid 1234 this sends "Invite Video" to peer "1234"; member is
                // final, so the listener keeps this row's member.
                streamManager.sendMessage(String.valueOf(member.uid), "Invite Video");
            }
        });
        holder.inviteAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                streamManager.sendMessage(String.valueOf(member.uid), "Invite Audio");
            }
        });
    }

    /**
     * The row's views (layout item_invite_user).
     */
    public static class MemberHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView inviteVideo;
        public TextView inviteAudio;

        public MemberHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            inviteVideo = itemView.findViewById(R.id.tv_invite_video);
            inviteAudio = itemView.findViewById(R.id.tv_invite_audio);
        }
    }
}
