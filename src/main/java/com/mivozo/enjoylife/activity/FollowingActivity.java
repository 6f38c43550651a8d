/*
 * Builds the query of follows made by the current user and hands it, with FollowingAdapter and
 * FollowingFindCallback, to showList.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FollowingAdapter;
import app.callbacks.FollowingFindCallback;
import model.parse.Friend;

/**
 * The users the signed-in user follows: Friends rows whose user_id is the current user. A row
 * opens that user's profile.
 */
public class FollowingActivity extends FollowListActivity {

    /**
     * Shared by reference with followingAdapter.
     */
    public List<Friend> followingList = new ArrayList<>();

    public FollowingAdapter followingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followingAdapter = new FollowingAdapter(this, followingList);
        ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
        query.whereEqualTo("user_id", ParseUser.getCurrentUser());
        // include fetches each followed user's object along with its row, so no query per row is
        // needed.
        query.include("friend_id");
        showList(followingAdapter, query, new FollowingFindCallback(this));
    }
}
