/*
 * Shows the signed-in user's own profile screen: name, level badge, friend, follower and following
 * counts, avatar, and a frame image taken from the user's package. refreshProfile fetches the
 * current user and fills the views, or logs out and opens login when no user is signed in; it runs
 * from onCreate and again on every onResume. Avatar and menu taps go to ProfileMenuClickListener,
 * and bottom navigation selections go to ActivityEventDispatcher; both receive this activity.
 */
package com.mivozo.enjoylife.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivozo.enjoylife.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.util.ActivityUtils;

import app.callbacks.ActivityEventDispatcher;
import app.callbacks.ProfileMenuClickListener;

import model.parse.Package;
import model.parse.User;

import app.ui.UiUtils;

import widget.CircleShapeView;

public class ProfileActivity extends BaseActivity {

    public LinearLayout followingLayout;

    public LinearLayout followerLayout;

    public LinearLayout friendLayout;

    public LinearLayout buyVipLayout;

    public LinearLayout walletLayout;

    public LinearLayout logoutLayout;

    public TextView nameText;

    public TextView levelText;

    public TextView followerText;

    public TextView followingCountText;

    public TextView friendCountText;

    public CircleShapeView circleShape;

    public ImageView profileFrame;

    public ImageView profileImage;

    public View footer;

    public BottomNavigationView bottomNavigation;

    public User currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        nameText = findViewById(R.id.tv_name);
        levelText = findViewById(R.id.tv_level);
        friendCountText = findViewById(R.id.tv_friend_count);
        followerText = findViewById(R.id.tv_follower);
        followingCountText = findViewById(R.id.tv_following_count);
        buyVipLayout = findViewById(R.id.layout_buy_vip);
        // looked up but not wired here
        LinearLayout myPostLayout = findViewById(R.id.layout_my_post);
        walletLayout = findViewById(R.id.layout_wallet);
        LinearLayout levelLayout = findViewById(R.id.layout_level);
        LinearLayout rankingLayout = findViewById(R.id.layout_ranking);
        LinearLayout settingLayout = findViewById(R.id.layout_setting);
        followingLayout = findViewById(R.id.layout_following);
        followerLayout = findViewById(R.id.layout_follower);
        friendLayout = findViewById(R.id.layout_friend);
        circleShape = findViewById(R.id.shape_circle);
        profileFrame = findViewById(R.id.img_profile_frame);
        profileImage = findViewById(R.id.img_user_profile);
        LinearLayout helpLayout = findViewById(R.id.layout_help_and_feedback);
        logoutLayout = findViewById(R.id.layout_logout);
        footer = findViewById(R.id.footer);
        bottomNavigation = footer.findViewById(R.id.bottom_navigation);

        // A null tint list makes the bar draw its icons in their own colors.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.getMenu().findItem(R.id.profile).setChecked(true);
        // On a first start onResume runs right after onCreate and calls refreshProfile again, so
        // the profile is filled twice.
        refreshProfile();
        bottomNavigation.setOnNavigationItemSelectedListener(new ActivityEventDispatcher(this));

        // All seven targets share one listener type and differ only by the number passed, from 0
        // for the avatar up to 6 for logout.
        circleShape.setOnClickListener(new ProfileMenuClickListener(this, 0));
        followingLayout.setOnClickListener(new ProfileMenuClickListener(this, 1));
        followerLayout.setOnClickListener(new ProfileMenuClickListener(this, 2));
        friendLayout.setOnClickListener(new ProfileMenuClickListener(this, 3));
        buyVipLayout.setOnClickListener(new ProfileMenuClickListener(this, 4));
        walletLayout.setOnClickListener(new ProfileMenuClickListener(this, 5));
        logoutLayout.setOnClickListener(new ProfileMenuClickListener(this, 6));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refilling here makes counts, name and photo changed on other screens show when the user
        // comes back.
        refreshProfile();

    }

    /**
     * Reads the current user, fetching it from the server when its data is not local, then writes
     * each field into its view; the frame image may arrive later through a background callback.
     */
    public void refreshProfile() {

        try {
            // fetchIfNeeded is synchronous, so when data is not yet local this waits on the
            // network before the views fill. If it fails, the signed-in user's local data is shown.
            currentUser = ParseUser.getCurrentUser() == null ? null : (User) ParseUser.getCurrentUser().fetchIfNeeded();
        } catch (ParseException e) {
            e.printStackTrace();
            currentUser = (User) ParseUser.getCurrentUser();
        }

        if (currentUser != null) {

            // When the user has no photo the model is null, and Glide shows the placeholder
            // drawable.
            Glide.with(this)
                    .load(currentUser.getPhoto() == null ? null : currentUser.getPhoto().getUrl())
                    .placeholder(R.drawable.placeholder)
                    .circleCrop()
                    .into(profileImage);

            nameText.setText(currentUser.getName());
            // The level number fills the format argument of the level_count string.
            levelText.setText(getString(R.string.level_count, currentUser.getUserExpLevel()));

            // An absent or empty color leaves the badge background as it was; a set value must be
            // in a form Color.parseColor reads, such as #RRGGBB.
            if (currentUser.getUserLevelColor() != null && !currentUser.getUserLevelColor().equals("")) {
                levelText.setBackgroundColor(Color.parseColor(currentUser.getUserLevelColor()));
            }

            // Read by raw key; Parse getInt gives 0 when the field is absent.
            friendCountText.setText(String.valueOf(currentUser.getInt("user_friends_count")));
            followerText.setText(String.valueOf(currentUser.getUserFollowersCount()));
            followingCountText.setText(String.valueOf(currentUser.getUserFollowing()));

            // The frame is drawn at once when the package data is already local. Otherwise it is
            // fetched in the background and drawn when it arrives.
            if (currentUser.getUserPackages() != null) {
                if (currentUser.getUserPackages().isDataAvailable()) {
                    // isDataAvailable is true when the package's fields are already local, so
                    // getImage can be read without a network call.
                    Glide.with(this)
                            .load(currentUser.getUserPackages().getImage().getUrl())
                            .circleCrop()
                            .into(profileFrame);
                } else {
                    currentUser.getUserPackages().fetchIfNeededInBackground(new GetCallback<Package>() {
                        @Override
                        public void done(Package packages, ParseException e) {
                            // On a fetch error the frame is left unchanged and the error is only
                            // logged.
                            if (e != null) {
                                Log.d("ProfileActivity", "User Package image error "+e.toString());
                                e.printStackTrace();
                            } else if (!isDestroyed()) {
                                Glide.with(ProfileActivity.this)
                                        .load(packages.getImage().getUrl())
                                        .circleCrop()
                                        .into(profileFrame);
                            }
                        }
                    });
                }
            }
        } else {
            // Without a signed-in user the session is cleared and the login screen opened.
            ParseUser.logOut();
            UiUtils.goToLogin(this);
        }

    }

    @Override
    public void onBackPressed() {
        // Runs BackPressHandler.handle, then finishes this activity, then calls afterFinish with
        // it, in that order; super.onBackPressed is not called.
        BackPressHandler.handle();
        finish();
        ActivityUtils.afterFinish(this);
    }

}
