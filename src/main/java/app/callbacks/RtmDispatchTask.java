/*
 * Runs the handling of one incoming RTM message on behalf of one of four listeners. Each
 * constructor records which listener it came from as kind 0–3, and run() casts the generic fields
 * back and dispatches on that kind. Kinds 0 and 2 are peer text commands matched by substring;
 * they mutate the owning activity's member lists, rebuild adapters and reply with further peer
 * messages. Those replies drive the other side's handlers: "Joined Video" leads to "Video_op", and
 * "user_joins" leads to "add_old". Kinds 1 and 3 only log channel image messages.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

import app.adapter.AudienceAdapter;
import app.adapter.InviteUserAdapter;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import model.parse.NamedCount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Handles one RTM message; kind selects which listener and message type it belongs to.
public final class RtmDispatchTask implements Runnable {

    /**
     * Kind 0 is a LiveStreamRtmListener peer message, 1 a LiveStreamActivity channel image, 2 a
     * LiveStreamViewRtmListener peer message and 3 a LiveStreamViewActivity channel image. Only
     * the constructors set it.
     */
    public final int kind;
    /**
     * These three fields are typed Object so one class can carry all four shapes. Each constructor
     * pairs them with a matching kind, so the casts in run() line up.
     */
    public final Object target;
    public final Object sender;
    public final Object message;

    /**
     * Kind 0: sender is the peer id string, and message is the text RtmMessage.
     */
    public RtmDispatchTask(LiveStreamRtmListener target, String sender, RtmMessage message) {
        this.kind = 0;
        this.target = target;
        this.sender = sender;
        this.message = message;
    }

    public RtmDispatchTask(LiveStreamViewRtmListener target, String sender, RtmMessage message) {
        this.kind = 2;
        this.target = target;
        this.sender = sender;
        this.message = message;
    }

    /**
     * The kind numbers do not follow constructor order; channel image messages from
     * LiveStreamActivity are kind 1.
     */
    public RtmDispatchTask(LiveStreamActivity.RtmChannelHandler target, RtmChannelMember sender, RtmImageMessage message) {
        this.kind = 1;
        this.target = target;
        this.sender = sender;
        this.message = message;
    }

    public RtmDispatchTask(LiveStreamViewActivity.RtmChannelHandler target, RtmChannelMember sender, RtmImageMessage message) {
        this.kind = 3;
        this.target = target;
        this.sender = sender;
        this.message = message;
    }

    @Override
    public final void run() {
        // There is no default branch, but the constructors only produce kinds 0 to 3.
        switch (this.kind) {
            case 0: {
                LiveStreamRtmListener handler = (LiveStreamRtmListener) this.target;
                String peerId = (String) this.sender;
                RtmMessage msg = (RtmMessage) this.message;

                // Commands are matched against this combined string with contains, in the order of
                // the if-chain, so the first substring found wins. For example, a text holding
                // both "Joined Video" and "Left" runs only the Joined Video branch.
                String text = "Message received from " + peerId + " Message: " + msg.getText() + "\n";
                // This is stored before any branch runs, so the Leave_call and Left branches below
                // read the current message's text through lastPeerMessage.
                handler.activity.lastPeerMessage = msg.getText();

                // A peer id that is not a decimal int throws NumberFormatException here, before
                // any command is handled.
                int peerUid = Integer.parseInt(peerId);
                // The payload after the keyword becomes the viewer's label. For example,
                // "user_joinsabc" from peer "42" adds NamedCount("abc", 42) to joinedViewers.
                if (text.contains("user_joins")) {

                    String addUserData = msg.getText().replace("user_joins", "");

                    // A peer uid of 0 is not added as a viewer, but the add_old reply below still
                    // runs for it.
                    if (peerUid != 0) {

                        NamedCount namedCount = new NamedCount(addUserData, peerUid);
                        handler.activity.joinedViewers.add(namedCount);
                        handler.activity.communityImage.setVisibility(View.VISIBLE);
                        // The viewer count is derived from the list size, so 3 entries shows
                        // "Viewers (3)".
                        handler.activity.viewerCount = String.valueOf( handler.activity.joinedViewers.size());
                        handler.activity.viewersCountText.setText("Viewers (" + handler.activity.viewerCount + ")");

                        // A fresh adapter is built on every join and then attached below, rather
                        // than the existing one being updated.
                        handler.activity.joinedViewersAdapter = new InviteUserAdapter(handler.activity.getApplicationContext(), handler.activity.joinedViewers, peerUid,handler.activity.rtmChannel,handler.activity.streamManager,handler.activity.inviteMembers);
                        handler.activity.joinedViewersAdapter.notifyDataSetChanged();
                        handler.activity.inviteUsersRecyclerView.setHasFixedSize(true);
                        handler.activity.inviteUsersRecyclerView.scrollToPosition(0);
                        handler.activity.inviteUsersRecyclerView.setLayoutManager(new LinearLayoutManager(handler.activity.getApplicationContext(), RecyclerView.VERTICAL, false));
                        handler.activity.inviteUsersRecyclerView.setAdapter(handler.activity.joinedViewersAdapter);

                    }
                    // This replies to the newly joined peer with every current audience label, so
                    // it can build its own audience list.
                    if(handler.activity.audienceMembers.size() != 0){

                        handler.activity.audienceJsonArray= new JSONArray();
                        for (int i = 0; i < handler.activity.audienceMembers.size(); i++) {

                            // Labels are "Video<uid>" or "Audio<uid>", as built in the Joined
                            // Video and Joined Audio branches.
                            String label = handler.activity.audienceMembers.get(i).label;

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("uid_datas", label);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.activity.audienceJsonArray.put(jsonObject);
                        }
                        JSONObject outputMessage = new JSONObject();
                        try {
                            outputMessage.put("uid_datas", handler.activity.audienceJsonArray);
                            // The payload sent is "add_old" followed by the array text, for
                            // example add_old[{"uid_datas":"Video42"}]. The kind 2 add_old branch
                            // strips the prefix and parses it.
                            handler.activity.sendPeerMessage(String.valueOf(peerUid), "add_old" + handler.activity.audienceJsonArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (text.contains("Joined Video")) {
                    // With peer "42", this adds NamedCount("Video42", 42) to the audience.
                    if (peerUid != 0) {
                        handler.activity.audienceRecyclerView.setVisibility(View.VISIBLE);
                        String data = "Video" + peerUid;
                        NamedCount namedCount = new NamedCount(data, peerUid);
                        handler.activity.audienceMembers.add(namedCount);
                        // The same entry goes into both audienceMembers and inviteMembers, so the
                        // two lists stay index-aligned. The Leave_call and Left branches remove
                        // from both at one index k.
                        handler.activity.inviteMembers.add(namedCount);

                        handler.activity.audienceAdapter = new AudienceAdapter(handler.activity,handler.activity.audienceMembers,
                                peerUid,handler.activity.streamManager,"from live",null);


                        handler.activity.audienceAdapter.notifyDataSetChanged();
                        handler.activity.audienceRecyclerView.setHasFixedSize(true);
                        handler.activity.audienceRecyclerView.scrollToPosition(0);
                        // The third argument true lays rows out in reverse, with newest entries at
                        // the bottom-start end.
                        handler.activity.audienceRecyclerView.setLayoutManager(new LinearLayoutManager(handler.activity.getApplicationContext(), RecyclerView.VERTICAL, true));
                        handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);
                        // Every joined viewer is told "Video_op<uid>", which the kind 2 Video_op
                        // branch turns into an audience entry.
                        for (int k = 0; k < handler.activity.joinedViewers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.joinedViewers.get(k).uid);

                            handler.activity.sendPeerMessage(memberUid,"Video_op"+peerUid);
                        }

                    }

                } else if (text.contains("Joined Audio")) {

                    // Same flow as Joined Video, with an "Audio" label and an "Audio_op"
                    // broadcast.
                    if (peerUid != 0) {

                        handler.activity.audienceRecyclerView.setVisibility(View.VISIBLE);

                        String data = "Audio" + peerUid;
                        NamedCount namedCount = new NamedCount(data, peerUid);
                        handler.activity.audienceMembers.add(namedCount);
                        handler.activity.inviteMembers.add(namedCount);

                        handler.activity.audienceAdapter = new AudienceAdapter(handler.activity,handler.activity.audienceMembers,
                                peerUid,handler.activity.streamManager,"from live",null);


                        handler.activity.audienceAdapter.notifyDataSetChanged();
                        handler.activity.audienceRecyclerView.setHasFixedSize(true);
                        handler.activity.audienceRecyclerView.scrollToPosition(0);
                        handler.activity.audienceRecyclerView.setLayoutManager(new LinearLayoutManager(handler.activity.getApplicationContext(), RecyclerView.VERTICAL, true));
                        handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);
                        // Receivers handle "Audio_op<uid>" in the kind 2 Audio_op branch.
                        for (int k = 0; k < handler.activity.joinedViewers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.joinedViewers.get(k).uid);

                            handler.activity.sendPeerMessage(memberUid,"Audio_op"+peerUid);
                        }
                    }


                } else if (text.contains("requested_video_request")) {
                    // "Yes" goes to VideoPermissionClickListener with both forms of the peer id.
                    // "No" goes to RequestDeniedListener, which sends "request_denied" back.
                    AlertDialog.Builder builder = new AlertDialog.Builder(handler.activity);
                    builder
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Call Request")
                            .setPositiveButton("Yes",new VideoPermissionClickListener(handler, peerId, peerUid))
                            .setNegativeButton("No",new RequestDeniedListener(handler,peerId)).show();
                } else if (text.contains("requested_audio_request")) {
                    // The audio request uses a different "No" handler, RequestDeniedClickListener,
                    // than the video request does.
                    AlertDialog.Builder builder = new AlertDialog.Builder(handler.activity);
                    builder
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Call Request")
                            .setPositiveButton("Yes",new AudioPermissionClickListener(handler, peerId, peerUid))
                            .setNegativeButton("No",new RequestDeniedClickListener(handler,peerId)).show();
                } else if (text.contains("Leave_call")) {

                    Log.d("tag_uid_filter", "msg " + handler.activity.lastPeerMessage);
                    // "Leave_call42" becomes "42", which is compared with String.valueOf of each
                    // member uid.
                    String leavingUid = handler.activity.lastPeerMessage.replace("Leave_call", "");

                    if (handler.activity.audienceMembers.size() != 0) {
                        for (int k = 0; k < handler.activity.audienceMembers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.audienceMembers.get(k).uid);
                            Log.d("tag_uid_filter", "filter " + memberUid);
                            Log.d("tag_uid_filter", "data " + leavingUid);
                            if (leavingUid.equals(memberUid)) {
                                // Removal uses the same index in both lists, which relies on the
                                // paired adds in the Joined Video and Joined Audio branches.
                                handler.activity.audienceMembers.remove(k);
                                handler.activity.inviteMembers.remove(k);
                                // joinedViewersAdapter is only created in the user_joins branch.
                                handler.activity.joinedViewersAdapter.notifyDataSetChanged();

                                handler.activity.audienceAdapter.notifyDataSetChanged();
                                handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);
                            }
                        }
                    }


                }else if (text.contains("Left")) {

                    // The leaving id is kept on the activity; for example, "Left42" gives "42".
                    handler.activity.leftUserId = handler.activity.lastPeerMessage.replace("Left", "");
                    for (int m = 0; m < handler.activity.joinedViewers.size(); m++) {
                        String memberUid = String.valueOf( handler.activity.joinedViewers.get(m).uid);
                        if (handler.activity.leftUserId.equals(memberUid)) {
                            handler.activity.joinedViewers.remove(m);
                            handler.activity.joinedViewersAdapter.notifyDataSetChanged();

                            handler.activity.inviteUsersRecyclerView.setAdapter(handler.activity.joinedViewersAdapter);
                        }
                    }

                    // Audience entries for the same uid are removed from both parallel lists.
                    for (int k = 0; k < handler.activity.audienceMembers.size(); k++) {
                        String memberUid = String.valueOf( handler.activity.audienceMembers.get(k).uid);

                        if(handler.activity.audienceMembers.size() != 0) {
                            if (handler.activity.leftUserId.equals(memberUid)) {
                                handler.activity.audienceMembers.remove(k);
                                handler.activity.inviteMembers.remove(k);
                                handler.activity.audienceAdapter.notifyDataSetChanged();

                                handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);
                            }
                        }

                    }


                    // The label is recomputed from the list size after removals.
                    handler.activity.viewersCountText.setText("Viewers (" + handler.activity.joinedViewers.size() + ")");
                    // Once no viewers remain, the community icon and the invite panel are hidden.
                    if (handler.activity.joinedViewers.size() == 0) {
                        handler.activity.communityImage.setVisibility(View.GONE);
                        handler.activity.inviteUsersLayout.setVisibility(View.GONE);
                    }

                }

                break;
            }
            case 1: {
                LiveStreamActivity.RtmChannelHandler handler = (LiveStreamActivity.RtmChannelHandler) this.target;
                RtmChannelMember peerId = (RtmChannelMember) this.sender;
                RtmImageMessage msg = (RtmImageMessage) this.message;
                // Channel image messages are only logged, with the sender's user id.
                Log.i(handler.activity.TAG, "onMessageReceived account = " + peerId.getUserId() + " msg = " + msg);
                break;
            }
            case 2: {
                LiveStreamViewRtmListener handler = (LiveStreamViewRtmListener) this.target;
                String peerId = (String) this.sender;
                RtmMessage msg = (RtmMessage) this.message;

                // The same prefixed-text matching as kind 0 applies, with branch order deciding
                // which command runs.
                String text = "Message received from " + peerId + " Message: " + msg.getText() + "\n";
                // "Join" hands the sending peer id to JoinVideoClickListener. "No" has no
                // listener, so the dialog just closes.
                if (text.contains("Invite Video")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(handler.activity);
                    builder
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Live Stream Invitation")
                            .setMessage("You are invited to video call by host")
                            .setPositiveButton("Join", new JoinVideoClickListener(handler, peerId))
                            .setNegativeButton("No", null).show();
                } else if (text.contains("add_old")) {

                    // What remains is the JSON array text built by the kind 0 user_joins reply.
                    String oldMembersJson = msg.getText().replace("add_old", "");

                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(oldMembersJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // uid keeps the last parsed value after the loop, and that value is what the
                    // adapter below receives. With an empty array it stays 0.
                    int uid= 0;
                    for (int k = 0; k < jsonArray.length(); k++) {
                        String uidData;
                        try {

                            uidData = jsonArray.getJSONObject(k).getString("uid_datas");
                            Log.d("uid_datas_tag", uidData);
                            // "Video42" yields uid 42, while the stored label is "Video" plus this
                            // activity's remoteUserId.
                            if (uidData.contains("Video")) {
                                String uidText = uidData.replace("Video", "");
                                uid = Integer.parseInt(uidText);
                                String data = "Video" + handler.activity.remoteUserId;
                                NamedCount namedCount = new NamedCount(data, uid);
                                handler.activity.audienceMembers.add(namedCount);


                            } else if (uidData.contains("Audio")) {

                                String uidText = uidData.replace("Audio", "");
                                uid = Integer.parseInt(uidText);
                                String data = "Audio" + handler.activity.remoteUserId;
                                NamedCount namedCount = new NamedCount(data, uid);
                                handler.activity.audienceMembers.add(namedCount);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("uid_datas_tag", e.toString());
                        }

                    }


                    // The adapter is rebuilt once after the whole array is read, in "from viwer"
                    // mode with the activity's audienceCallback.
                    handler.activity.audienceAdapter = new AudienceAdapter(handler.activity,handler.activity.audienceMembers,
                            uid,handler.activity.streamManager,"from viwer",handler.activity.audienceCallback);
                    handler.activity.audienceAdapter.notifyDataSetChanged();
                    handler.activity.audienceRecyclerView.scrollToPosition(0);
                    handler.activity.audienceRecyclerView.setLayoutManager(new LinearLayoutManager(handler.activity.getApplicationContext(), RecyclerView.VERTICAL, true));
                    handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);

                    Log.d("uid_datas_tag", oldMembersJson);
                } else if (text.contains("request_denied")) {

                    // A denied request sets joinState back to "1", the same value the leave and
                    // end branches set.
                    handler.activity.joinState = "1";

                } else if (text.contains("permission_video")) {

                    // Replying "Joined Video" triggers the kind 0 Joined Video branch on the
                    // sender, and local video preview then starts here.
                    handler.activity.sendPeerMessage(peerId, "Joined Video");
                    LiveStreamViewActivity.startLocalVideoPreview(handler.activity);

                } else if (text.contains("permission_audio")) {

                    // The audio counterpart replies "Joined Audio" and starts local audio preview.
                    handler.activity.sendPeerMessage(peerId, "Joined Audio");
                    LiveStreamViewActivity.startLocalAudioPreview(handler.activity);


                } else if (text.contains("stream ended")) {

                    // The app opens HomeActivity and closes this screen, then marks joinState "1".
                    Intent homeIntent = new Intent(handler.activity.getApplicationContext(), HomeActivity.class);
                    handler.activity.startActivity(homeIntent);
                    handler.activity.finish();
                    handler.activity.joinState = "1";


                }else if (text.contains("leave_data")) {

                    // Unlike the following branches, this one matches members against the sender's
                    // peer id, not against the message payload.
                    if (handler.activity.audienceMembers.size() != 0) {
                        for (int k = 0; k < handler.activity.audienceMembers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.audienceMembers.get(k).uid);
                            if (memberUid.equals(peerId)) {
                                handler.activity.audienceMembers.remove(k);
                                handler.activity.audienceAdapter.notifyDataSetChanged();
                                handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);
                            }
                        }
                    }


                }else if (text.contains("leave_person")) {
                    // "leave_person42" removes the audience entry whose uid is 42.
                    String leavingUid = msg.getText().replace("leave_person", "");

                    if (handler.activity.audienceMembers.size() != 0) {
                        for (int k = 0; k < handler.activity.audienceMembers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.audienceMembers.get(k).uid);
                            if (memberUid.equals(leavingUid)) {
                                handler.activity.audienceMembers.remove(k);
                                handler.activity.audienceAdapter.notifyDataSetChanged();
                                handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);
                            }
                        }
                    }


                }else if (text.contains("end_call")) {

                    // The uid to drop comes from the payload after "end_call".
                    String leavingUid = msg.getText().replace("end_call", "");


                    if (handler.activity.audienceMembers.size() != 0) {
                        for (int k = 0; k < handler.activity.audienceMembers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.audienceMembers.get(k).uid);
                            Log.d("tag_leave_channel", memberUid);
                            Log.d("tag_leave_channel", leavingUid);
                            if (memberUid.equals(leavingUid)) {
                                handler.activity.audienceMembers.remove(k);
                                handler.activity.audienceAdapter.notifyDataSetChanged();
                                handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);

                                // Only when the matching entry is found are local audio and video
                                // muted and the owner told "Leave_call" plus localUserId. The
                                // owner's Leave_call branch then removes that uid.
                                handler.activity.rtcEngine.muteLocalAudioStream(true);
                                handler.activity.rtcEngine.muteLocalVideoStream(true);

                                handler.activity.sendPeerMessage(String.valueOf( handler.activity.ownerRemoteId),"Leave_call"+ handler.activity.localUserId);

                                handler.activity.joinState = "1";
                            }
                        }
                    }


                }else if (text.contains("leave_viewer")) {
                    // The raw text is logged before the keyword is stripped.
                    String leavingUid = msg.getText();
                    Log.d("tag_uid_filter", "msg " + leavingUid);

                    leavingUid = leavingUid.replace("leave_viewer", "");

                    if (handler.activity.audienceMembers.size() != 0) {
                        for (int k = 0; k < handler.activity.audienceMembers.size(); k++) {
                            String memberUid = String.valueOf( handler.activity.audienceMembers.get(k).uid);
                            Log.d("tag_uid_filter", "filter " + memberUid);
                            Log.d("tag_uid_filter", "data " + leavingUid);
                            if (leavingUid.equals(memberUid)) {
                                handler.activity.audienceMembers.remove(k);
                                handler.activity.audienceAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    // Muting and resetting joinState happen whether or not a member matched.
                    handler.activity.rtcEngine.muteLocalAudioStream(true);
                    handler.activity.rtcEngine.muteLocalVideoStream(true);

                    handler.activity.joinState = "1";


                }else if (text.contains("Video_op")) {
                    // "Video_op42" gives uid 42. The entry's label uses remoteUserId, like the
                    // add_old branch.
                    String uidText = msg.getText();
                    uidText = uidText.replace("Video_op", "");
                    int uid = Integer.parseInt(uidText);
                    Log.d("video_user_tag", String.valueOf(uid));
                    String data = "Video" + handler.activity.remoteUserId;
                    NamedCount namedCount = new NamedCount(data,  uid);
                    handler.activity.audienceMembers.add(namedCount);


                    handler.activity.audienceAdapter = new AudienceAdapter(handler.activity,handler.activity.audienceMembers,
                            uid,handler.activity.streamManager,"from viwer",handler.activity.audienceCallback);
                    handler.activity.audienceAdapter.notifyDataSetChanged();
                    handler.activity.audienceRecyclerView.scrollToPosition(0);
                    handler.activity.audienceRecyclerView.setLayoutManager(new LinearLayoutManager(handler.activity.getApplicationContext(), RecyclerView.VERTICAL, true));
                    handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);


                }else if (text.contains("Audio_op")) {
                    // The audio counterpart parses "Audio_op<uid>" the same way, and a non-numeric
                    // remainder throws NumberFormatException.
                    String uidText = msg.getText().replace("Audio_op", "");
                    Log.d("audio_user_tag", uidText);
                    int uid = Integer.parseInt(uidText);
                    String data = "Audio" + handler.activity.remoteUserId;
                    NamedCount namedCount = new NamedCount(data,  uid);
                    handler.activity.audienceMembers.add(namedCount);


                    handler.activity.audienceAdapter = new AudienceAdapter(handler.activity,handler.activity.audienceMembers,
                            uid,handler.activity.streamManager,"from viwer",handler.activity.audienceCallback);
                    handler.activity.audienceAdapter.notifyDataSetChanged();
                    handler.activity.audienceRecyclerView.scrollToPosition(0);
                    handler.activity.audienceRecyclerView.setLayoutManager(new LinearLayoutManager(handler.activity.getApplicationContext(), RecyclerView.VERTICAL, true));
                    handler.activity.audienceRecyclerView.setAdapter(handler.activity.audienceAdapter);


                } else if (text.contains("Invite Audio")) {
                    // This is the audio invitation; it is checked last, so any earlier keyword in
                    // the same text takes priority.
                    AlertDialog.Builder builder = new AlertDialog.Builder(handler.activity);
                    builder
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Live Stream Invitation")
                            .setMessage("You are invited to audio call by host")
                            .setPositiveButton("Join", new JoinAudioClickListener(handler, peerId))
                            .setNegativeButton("No", null).show();
                }

                break;
            }
            case 3: {
                // Channel image messages on the LiveStreamViewActivity side are only logged.
                LiveStreamViewActivity.RtmChannelHandler handler = (LiveStreamViewActivity.RtmChannelHandler) this.target;
                RtmChannelMember peerId = (RtmChannelMember) this.sender;
                RtmImageMessage msg = (RtmImageMessage) this.message;
                Log.d(handler.activity.tag, "onMessageReceived account = " + peerId.getUserId() + " msg = " + msg);
                break;
            }
        }

    }
}
