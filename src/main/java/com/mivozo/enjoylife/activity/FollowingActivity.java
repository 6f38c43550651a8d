package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FollowingAdapter;
import app.callbacks.FollowingFindCallback;
import model.parse.Friend;

import app.ui.LoadingDialog;

/**
 * The users the signed-in user follows: Friends rows whose user_id is the current user. A row
 * opens that user's profile.
 */
public class FollowingActivity extends BaseActivity {

    public LoadingDialog progressDialog;

    public List<Friend> followingList = new ArrayList<>();

    public FollowingAdapter followingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);

        progressDialog = new LoadingDialog(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        followingAdapter = new FollowingAdapter(this, followingList);
        recyclerView.setAdapter(followingAdapter);

        // FollowingFindCallback closes the dialog and fills the list.
        progressDialog.show();
        ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
        query.whereEqualTo("user_id", ParseUser.getCurrentUser());
        query.include("friend_id");
        query.findInBackground(new FollowingFindCallback(this));

    }
}
