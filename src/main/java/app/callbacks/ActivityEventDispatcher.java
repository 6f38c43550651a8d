/*
 * Routes callbacks from several screens through one object: the constructor that is used sets kind
 * and target, and each callback casts target to the screen it expects. Bottom-navigation taps are
 * handled for a chat screen (kind 0) and otherwise for a profile screen. The password-reset result
 * goes to the forgot-password screen, and live-query events go to the RalleVex fragment. Only the
 * callback that matches the constructor used may be invoked, because a mismatched target makes the
 * cast throw ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.ChatActivity;
import com.mivozo.enjoylife.activity.ForgotActivity;
import com.mivozo.enjoylife.activity.GoLiveTermsActivity;
import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.ProfileActivity;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.RequestPasswordResetCallback;
import com.parse.livequery.SubscriptionHandling;

import app.util.ActivityUtils;
import app.rallevex.RalleVexFragment;
import model.parse.RalleVex;
import app.ui.UiUtils;

public final class ActivityEventDispatcher implements BottomNavigationView.OnNavigationItemSelectedListener, RequestPasswordResetCallback, SubscriptionHandling.HandleEventCallback {
    // selects which kind of target this listener serves
    public final int kind;
    /**
     * Screen that the callbacks act on, held as Object and cast inside each callback; its real
     * type must match kind.
     */
    public final Object target;



    /**
     * Kind 2: onNavigationItemSelected reaches the profile screen through its default branch.
     */
    public ActivityEventDispatcher(ProfileActivity profileActivity) {
        this.kind = 2;
        this.target = profileActivity;
    }

    public ActivityEventDispatcher(ChatActivity chatActivity) {
        this.kind = 0;
        this.target = chatActivity;
    }



    /**
     * Kind 1: only done may be called on this instance, since that is the only callback that casts
     * target to ForgotActivity.
     */
    public ActivityEventDispatcher(ForgotActivity forgotActivity) {
        this.kind = 1;
        this.target = forgotActivity;
    }

    /**
     * Kind 3: only onEvent may be called on this instance, since it casts target to
     * RalleVexFragment.
     */
    public ActivityEventDispatcher(RalleVexFragment ralleVexFragment) {
        this.kind = 3;
        this.target = ralleVexFragment;
    }

    /**
     * Chooses a branch by kind, then acts on the tapped menu id; ids other than the four tabs do
     * nothing. Both branches return false, so the navigation view does not mark the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity)this.target;
                switch (menuItem.getItemId()) {
                    // Tapping the tab for the current screen finishes it and restarts it with its
                    // own launch intent, so it reloads with the same extras.
                    case R.id.chat: { 
                        chatActivity.finish();
                        chatActivity.startActivity(new Intent(chatActivity.getIntent()));
                        ActivityUtils.applyNavigationTransition(chatActivity);
                        break;
                    }
                    case R.id.go_live: {
                        // Going live needs the current user's is_broadcast_allow flag; without it
                        // a dialog is shown and no screen opens.
                        boolean broadcastAllowed = chatActivity.currentUser.getBoolean("is_broadcast_allow");
                        if (broadcastAllowed) {
                            chatActivity.startActivity(new Intent(chatActivity, GoLiveTermsActivity.class));
                            ActivityUtils.applyNavigationTransition(chatActivity);
                            break;
                        }
                        UiUtils.showMessageDialog(chatActivity, "You are not allow to stream please contact to Admin.");
                        break;
                    }
                    case R.id.home: {
                        chatActivity.startActivity(new Intent(chatActivity, HomeActivity.class));
                        ActivityUtils.applyNavigationTransition(chatActivity);
                        break;
                    }
                    case R.id.profile: {
                        chatActivity.startActivity(new Intent(chatActivity, ProfileActivity.class));
                        ActivityUtils.applyNavigationTransition(chatActivity);
                        break;
                    }
                }
                return false;
            }
            // Every kind other than 0 lands here, so the target must be a ProfileActivity for this
            // branch to work.
            default: {
                ProfileActivity profileActivity = (ProfileActivity)this.target;
                switch (menuItem.getItemId()) {
                    case R.id.chat: {
                        profileActivity.startActivity(new Intent(profileActivity, ChatActivity.class));
                        ActivityUtils.applyNavigationTransition(profileActivity);
                        break;
                    }
                    case R.id.go_live: {
                        boolean broadcastAllowed = profileActivity.currentUser.getBoolean("is_broadcast_allow");
                        if (broadcastAllowed) {
                            profileActivity.startActivity(new Intent(profileActivity, GoLiveTermsActivity.class));
                            ActivityUtils.applyNavigationTransition(profileActivity);
                            break;
                        }
                        UiUtils.showMessageDialog(profileActivity, "You are not allow to stream please contact to Admin.");
                        break;
                    }
                    case R.id.home: {
                        profileActivity.startActivity(new Intent(profileActivity, HomeActivity.class));
                        ActivityUtils.applyNavigationTransition(profileActivity);
                        break;
                    }
                    case R.id.profile: {
                        // Reselecting the profile tab reloads this screen the same way the chat
                        // branch reloads chat.
                        profileActivity.finish();
                        profileActivity.startActivity(new Intent(profileActivity.getIntent()));
                        ActivityUtils.applyNavigationTransition(profileActivity);
                        break;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Result of the password-reset request: the progress dialog is cancelled first in both
     * outcomes, then a long toast shows either success or the server's error message.
     */
    @Override
    public void done(ParseException e) {

        ForgotActivity forgotActivity = (ForgotActivity)this.target;
        forgotActivity.progressDialog.cancel();
        if (e == null) {
            Toast.makeText(forgotActivity, "An email was successfully sent with reset instructions.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(forgotActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onEvent(ParseQuery query, ParseObject object) {

        // Live-query event for a PK host; the target must be the RalleVexFragment (kind 3).
        RalleVexFragment ralleVexFragment = (RalleVexFragment)this.target;
        RalleVex ralleVex = (RalleVex)object;
        // Posting to the main looper runs the task on the UI thread, whatever thread delivered the
        // live-query event.
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(ralleVexFragment, ralleVex));

    }
}
