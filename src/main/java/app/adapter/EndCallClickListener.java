/*
 * Confirms with a dialog, then ends the call for one audience row. In "from live" mode it drops
 * the row, tells the StreamManager to remove that viewer and messages the viewer to leave.
 * Otherwise it drops the row, mutes local audio and video on the activity's engine and messages
 * the owner. It then sends "leave_data" to the other audience members and sets the activity's
 * joinState to "1".
 */
package app.adapter;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

import model.parse.NamedCount;

public class EndCallClickListener implements View.OnClickListener {
    public final AudienceAdapter adapter;
    /**
     * Captured at bind time; the holder gives the row's current position when the dialog is
     * confirmed.
     */
    public final NamedCount viewer;
    public final AudienceAdapter.AudienceViewHolder holder;

    public EndCallClickListener(AudienceAdapter parent, NamedCount viewer, AudienceAdapter.AudienceViewHolder holder) {
        this.adapter = parent;
        this.viewer = viewer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the root view's context, the window that holds the list.
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Leaving Stream");
        builder.setMessage("Are you sure you want to end call");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (adapter.source.equals("from live")) {
                    final String localUid = String.valueOf(adapter.localUid);
                    String viewerUid = String.valueOf(viewer.uid);
                    Log.d("tag_viewer_id", viewerUid);
                    Log.d("tag_viewer_id", localUid);
                    // Position is read at confirmation, after any earlier removals.
                    // notifyDataSetChanged then rebinds every row, which reassigns the shared
                    // stream-id fields.
                    adapter.audiences.remove(holder.getAdapterPosition());
                    adapter.notifyDataSetChanged();
                    adapter.streamManager.removeViewer(viewerUid);
                    // The text is built by concatenation: viewer uid 12 sends "leave_viewer12" to
                    // peer "12".
                    adapter.streamManager.sendMessage(viewerUid, "leave_viewer" + viewerUid);
                } else {
                    String viewerUid = String.valueOf(viewer.uid);
                    adapter.audiences.remove(holder.getAdapterPosition());
                    adapter.notifyDataSetChanged();

                    LiveStreamViewActivity.AudienceCallback callback = (LiveStreamViewActivity.AudienceCallback) adapter.listener;
                    // Both local streams are muted before the messages go out, so nothing more is
                    // published while leaving.
                    callback.activity.rtcEngine.muteLocalAudioStream(true);
                    callback.activity.rtcEngine.muteLocalVideoStream(true);
                    LiveStreamViewActivity activity = callback.activity;
                    // For example, localUserId 7 sends "Leave_call7" to the owner's id.
                    activity.sendPeerMessage(String.valueOf(activity.ownerRemoteId),
                            "Leave_call" + callback.activity.localUserId);
                    // Every audienceMembers entry except the one whose uid matches remoteUserId gets
                    // "leave_data". Ids are compared in string form.
                    for (int i = 0; i < callback.activity.audienceMembers.size(); i += 1) {
                        String userId = String.valueOf(callback.activity.audienceMembers.get(i).uid);
                        if (!userId.equals(String.valueOf(callback.activity.remoteUserId))) {
                            callback.activity.sendPeerMessage(userId, "leave_data");
                        }
                    }
                    // Set after all messages are sent.
                    callback.activity.joinState = "1";
                }
            }
        };
        builder.setPositiveButton("Yes", listener);
        // A null listener on No just dismisses the dialog without changing anything.
        builder.setNegativeButton("No", null);
        builder.show();
    }
}
