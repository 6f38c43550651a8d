/*
 * Each instance is bound to one button by the mode fixed at construction, and onClick keeps no
 * state of its own. It reads and writes fields of LiveStreamActivity such as bottomSheetDialog,
 * pkRecord, commentInput and commentLayout, so those must be set before the buttons are tapped.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import app.ui.UiUtils;
import model.parse.Comment;
import model.parse.Friend;

/**
 * Buttons of the host's live screen. 0: the PK invite sheet listing the friends the host
 * follows (a pick saves the invitation, StreamEventHandler 0). 1: start the PK (status 1). 2: send
 * the typed comment, on the PK while one runs, else on this broadcast. 3/4: open/close the
 * comment bar.
 */
public final class LiveStreamClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveStreamActivity activity;

    public LiveStreamClickListener(LiveStreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.bottomSheetDialog = new BottomSheetDialog(activity);
                activity.bottomSheetDialog.setContentView(R.layout.bottom_sheet_pk_invite);
                ProgressBar progressBar = activity.bottomSheetDialog.findViewById(R.id.progress_bar);
                RecyclerView recyclerView = activity.bottomSheetDialog.findViewById(R.id.recyclerView);
                TextView emptyView = activity.bottomSheetDialog.findViewById(R.id.tv_empty);
                // The sheet is shown before the query starts, so its progress bar is on screen
                // while FriendListCallback waits to fill the list or show the empty view.
                activity.bottomSheetDialog.show();
                ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
                query.whereEqualTo("user_id", activity.currentUser);
                // include fetches the user that friend_id points to within the same query, so each
                // friend can be read without a second fetch.
                query.include("friend_id");
                query.findInBackground(new FriendListCallback(activity, progressBar, recyclerView, emptyView));
                return;
            }
            case 1: {
                activity.pkRecord.setInvitationStatus(1);
                activity.pkRecord.saveInBackground();
                return;
            }
            case 2: {
                String text = activity.commentInput.getText().toString();
                // Whitespace-only input such as "   " saves nothing and leaves the field as it was
                // typed.
                if (text.trim().isEmpty()) {
                    return;
                }
                Comment comment = ParseObject.create(Comment.class);
                comment.put("comment_by_user", activity.currentUser);
                comment.put("comment", text);
                comment.put("isGift", false);
                // stream_type holds the pkStarted flag, which is true for a PK comment, and
                // exactly one of pk_stream_id and stream_id is set below.
                comment.put("stream_type", activity.pkStarted);
                if (activity.pkStarted) {
                    comment.put("pk_stream_id", activity.pkRecord);
                } else {
                    comment.put("stream_id", activity.streamRecord);
                }
                comment.saveInBackground();
                // The field is cleared as soon as the save is started, not after it completes.
                activity.commentInput.setText("");
                return;
            }
            case 3: {
                UiUtils.showSlideUp(activity.commentLayout, activity);
                return;
            }
            // Mode 4 and any other unmatched mode land here, and the keyboard goes down before the
            // comment bar slides away.
            default: {
                UiUtils.hideKeyboard(activity);
                UiUtils.hideSlideDown(activity.commentLayout, activity);
            }
        }
    }
}
