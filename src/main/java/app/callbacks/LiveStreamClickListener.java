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
        LiveStreamActivity t = activity;
        switch (mode) {
            case 0: {
                t.bottomSheetDialog = new BottomSheetDialog(t);
                t.bottomSheetDialog.setContentView(R.layout.bottom_sheet_pk_invite);
                ProgressBar progressBar = t.bottomSheetDialog.findViewById(R.id.progress_bar);
                RecyclerView recyclerView = t.bottomSheetDialog.findViewById(R.id.recyclerView);
                TextView emptyView = t.bottomSheetDialog.findViewById(R.id.tv_empty);
                t.bottomSheetDialog.show();
                ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
                query.whereEqualTo("user_id", t.currentUser);
                query.include("friend_id");
                query.findInBackground(new FriendListCallback(t, progressBar, recyclerView, emptyView));
                return;
            }
            case 1: {
                t.pkRecord.setInvitationStatus(1);
                t.pkRecord.saveInBackground();
                return;
            }
            case 2: {
                String text = t.commentInput.getText().toString();
                if (text.trim().isEmpty()) {
                    return;
                }
                Comment comment = ParseObject.create(Comment.class);
                comment.put("comment_by_user", t.currentUser);
                comment.put("comment", text);
                comment.put("isGift", false);
                comment.put("stream_type", t.pkStarted);
                if (t.pkStarted) {
                    comment.put("pk_stream_id", t.pkRecord);
                } else {
                    comment.put("stream_id", t.streamRecord);
                }
                comment.saveInBackground();
                t.commentInput.setText("");
                return;
            }
            case 3: {
                UiUtils.showSlideUp(t.commentLayout, t);
                return;
            }
            default: {
                UiUtils.hideKeyboard(t);
                UiUtils.hideSlideDown(t.commentLayout, t);
            }
        }
    }
}
