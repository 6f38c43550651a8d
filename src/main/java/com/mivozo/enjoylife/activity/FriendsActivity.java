/*
 * Builds a query of the current user's follows, filtered to mutual ones, and passes it to showList
 * with FriendAdapter and FriendsFindCallback.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FriendAdapter;
import app.callbacks.FriendsFindCallback;
import app.callbacks.FriendsItemClickListener;
import model.parse.Friend;

/**
 * The signed-in user's friends: users they follow who follow them back. A row opens the friend's
 * profile.
 */
public class FriendsActivity extends FollowListActivity {

    public List<Friend> friendList = new ArrayList<>();

    public FriendAdapter friendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        friendAdapter = new FriendAdapter(this, friendList, new FriendsItemClickListener(this), false);
        ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
        query.whereEqualTo("user_id", ParseUser.getCurrentUser());
        // Only rows whose friend_id follows the current user back.
        ParseQuery<Friend> followers = ParseQuery.getQuery(Friend.class);
        followers.whereEqualTo("friend_id", ParseUser.getCurrentUser());
        // Keeps a row when its friend_id equals the user_id of some row in followers. For example,
        // rows for A follows B and B follows A keep B in A's list, while a C who does not follow A
        // back is dropped.
        query.whereMatchesKeyInQuery("friend_id", "user_id", followers);
        query.include("friend_id");
        showList(friendAdapter, query, new FriendsFindCallback(this));
    }
}
