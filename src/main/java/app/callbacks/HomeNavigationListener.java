/*
 * Bottom-navigation handler for the home screen, built in one of two modes. Mode 0 swaps the
 * fragment shown inside the activity for the following, nearby and popular tabs. Any other mode
 * leaves through chat, go-live, home or profile, each followed by the shared navigation
 * transition. The return value tells the navigation view whether to mark the tapped item as
 * selected.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;

import app.rallevex.NearbyStreamerFragment;
import app.rallevex.RalleVexFragment;
import app.rallevex.PopularStreamerFragment;
import app.ui.UiUtils;
import app.util.ActivityUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.ChatActivity;
import com.mivozo.enjoylife.activity.GoLiveTermsActivity;
import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.ProfileActivity;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final int menuMode;
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity, int menuMode) {
        this.menuMode = menuMode;
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (this.menuMode) {
            case 0:

                HomeActivity homeActivity = this.activity;
                boolean selected = false;
                // Only the three tab ids give true. Any other id replaces nothing and returns
                // false, so the view does not mark that item.
                switch (menuItem.getItemId()) {
                    case R.id.following:
                        UiUtils.replaceFragment(homeActivity,new RalleVexFragment());
                        selected = true;
                        break;
                    case R.id.nearby:
                        UiUtils.replaceFragment( homeActivity,new NearbyStreamerFragment());
                        selected = true;
                        break;
                    case R.id.popular:
                        UiUtils.replaceFragment(homeActivity,new PopularStreamerFragment());
                        selected = true;
                        break;
                    default:
                        break;
                }
                return selected;

            default:

                Intent intent;
                HomeActivity hostActivity = activity;
                // Ids outside these four fall through with no action.
                switch (menuItem.getItemId()) {
                    case R.id.chat:
                        intent = new Intent(hostActivity, ChatActivity.class);
                        hostActivity.startActivity(intent);
                        ActivityUtils.applyNavigationTransition(hostActivity);

                        break;
                    case R.id.go_live:
                        intent = new Intent(hostActivity, GoLiveTermsActivity.class);
                        hostActivity.startActivity(intent);
                        ActivityUtils.applyNavigationTransition(hostActivity);

                        break;
                    // Home restarts the activity: it finishes itself and then starts a copy of its
                    // own intent, so the screen is built again.
                    case R.id.home:
                        hostActivity.finish();
                        intent = new Intent(hostActivity.getIntent());
                        hostActivity.startActivity(intent);
                        ActivityUtils.applyNavigationTransition(hostActivity);

                        break;
                    case R.id.profile:
                        intent = new Intent(hostActivity, ProfileActivity.class);
                        hostActivity.startActivity(intent);
                        ActivityUtils.applyNavigationTransition(hostActivity);

                        break;
                }

                break;
        }
        // Only the second mode reaches this line, so its items are never marked selected after
        // they launch their screen.
        return false;
    }
}
