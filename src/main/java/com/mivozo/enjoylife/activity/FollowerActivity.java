/*
 * Builds the follower query and hands it, with FollowerAdapter and FollowerFindCallback, to
 * showList.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FollowerAdapter;
import app.callbacks.FollowerFindCallback;
import model.parse.Friend;

/**
 * The signed-in user's followers: Friends rows whose friend_id is the current user. A row opens
 * that user's profile.
 */
public class FollowerActivity extends FollowListActivity {

    /**
     * Shared by reference with followerAdapter.
     */
    public List<Friend> followerList = new ArrayList<>();

    public FollowerAdapter followerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followerAdapter = new FollowerAdapter(this, followerList);
        ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
        query.whereEqualTo("friend_id", ParseUser.getCurrentUser());
        // include fetches each follower's user object with its row, so the list needs no extra
        // query per row.
        query.include("user_id");
        showList(followerAdapter, query, new FollowerFindCallback(this));
    }
}
