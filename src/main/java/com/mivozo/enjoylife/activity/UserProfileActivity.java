/*
 * Shows another user's profile, passed in the intent extra "user", and whether the signed-in user
 * follows them. When online, it draws the other user's frame, photo, name, level badge and counts.
 * It then queries Friend for a row linking the signed-in user to the other user and hands the
 * result to FriendStatusCallback. Offline, it only shows a toast. In both cases the unfollow and
 * follow buttons go to FollowToggleClickListener with 0 and 1.
 */
package com.mivozo.enjoylife.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import app.callbacks.FollowToggleClickListener;
import app.callbacks.FriendStatusCallback;

import model.parse.Friend;
import model.parse.Package;
import model.parse.User;

import app.ui.LoadingDialog;
import app.ui.UiUtils;

public class UserProfileActivity extends BaseActivity {

    public TextView nameText;

    public TextView usernameText;

    public TextView countryText;

    public TextView followerText;

    public TextView followingCountText;

    public TextView beansCountText;

    public TextView diamondCountText;

    public TextView levelText;

    public ImageView profileImage;

    public ImageView profileFrame;

    public TextView followButton;

    public TextView unfollowButton;

    public User currentUser;
    /**
     * The profile being viewed, read as a Parcelable from the intent.
     */
    public User otherUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        otherUser = getIntent().getParcelableExtra("user");

        // The viewer, taken from the local Parse cache without a fetch.
        currentUser = (User) ParseUser.getCurrentUser();

        new LoadingDialog(this);

        levelText = findViewById(R.id.tv_level);
        nameText = findViewById(R.id.tv_name);
        usernameText = findViewById(R.id.tv_username);
        countryText = findViewById(R.id.tv_country);
        followerText = findViewById(R.id.tv_follower);
        followingCountText = findViewById(R.id.tv_following_count);
        beansCountText = findViewById(R.id.tv_beans_count);
        diamondCountText = findViewById(R.id.tv_diamond_count);
        profileImage = findViewById(R.id.img_user_profile);
        profileFrame = findViewById(R.id.img_profile_frame);
        followButton = findViewById(R.id.tvFollow);
        unfollowButton = findViewById(R.id.tvUnFollow);

        if (UiUtils.isNetworkAvailable(this)) {
            if (otherUser != null) {

                // A user without a package keeps the frame view as laid out.
                if (otherUser.getUserPackages() != null) {
                    // Drawn at once when the package data is local. Otherwise it is fetched in
                    // the background and drawn when it arrives.
                    if (otherUser.getUserPackages().isDataAvailable()) {
                        Glide.with(this).load(otherUser.getUserPackages().getImage().getUrl())
                                .circleCrop()
                                .into(profileFrame);
                    } else {

                        otherUser.getUserPackages().fetchIfNeededInBackground(new GetCallback<Package>() {
                            @Override
                            public void done(Package packages, ParseException e) {
                                // On a fetch error the frame is left unchanged and the error is
                                // only logged.
                                if (e != null) {
                                    Log.d("UserProfile", "User Package image error " + e.toString());
                                    e.printStackTrace();
                                } else if (!isDestroyed()) {
                                    Glide.with(UserProfileActivity.this).load(packages.getImage().getUrl())
                                            .circleCrop()
                                            .into(profileFrame);
                                }
                            }
                        });
                    }
                }

                // A missing photo gives a null model, so Glide shows the placeholder.
                Glide.with(this).load(otherUser.getPhoto() == null ? null : otherUser.getPhoto().getUrl())
                        .placeholder(R.drawable.placeholder)
                        .circleCrop()
                        .into(profileImage);

                nameText.setText(otherUser.getName());
                usernameText.setText(otherUser.getAccountName());
                countryText.setText(otherUser.getCountry());
                // The level fills the format argument of the level_count string.
                levelText.setText(getString(R.string.level_count, otherUser.getUserExpLevel()));

                // An absent or empty color leaves the badge as laid out; a set value must be in a
                // form Color.parseColor reads, such as #RRGGBB.
                if (otherUser.getUserLevelColor() != null && !otherUser.getUserLevelColor().equals("")) {
                    levelText.setBackgroundColor(Color.parseColor(otherUser.getUserLevelColor()));
                }
                followerText.setText(UiUtils.formatCompact(otherUser.getUserFollowersCount()));
                beansCountText.setText(UiUtils.formatCompact(otherUser.getLifetimeBeans()));
                diamondCountText.setText(UiUtils.formatCompact(otherUser.getSentDiamond()));
                followingCountText.setText(UiUtils.formatCompact(otherUser.getUserFollowing()));

            }

            // Matches rows whose user_id is the viewer and whose friend_id is the viewed user;
            // only the direction from viewer to viewed is checked.
            ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
            query.whereEqualTo("user_id", currentUser);
            query.whereEqualTo("friend_id", otherUser);

            // getFirstInBackground gives the callback the first matching row, or a ParseException
            // with OBJECT_NOT_FOUND when there is none.
            query.getFirstInBackground(new FriendStatusCallback(this));
        } else {
            UiUtils.showNoInternetToast(this);
        }

        // Set outside the network check, so the buttons respond even when nothing was loaded.
        unfollowButton.setOnClickListener(new FollowToggleClickListener(this, 0));
        followButton.setOnClickListener(new FollowToggleClickListener(this, 1));

    }
}
