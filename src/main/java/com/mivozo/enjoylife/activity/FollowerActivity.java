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

import app.adapter.FollowerAdapter;
import app.callbacks.FollowerFindCallback;
import model.parse.Friend;

import app.ui.LoadingDialog;

/**
 * The signed-in user's followers: Friends rows whose friend_id is the current user. A row opens
 * that user's profile.
 */
public class FollowerActivity extends BaseActivity {

    public LoadingDialog progressDialog;

    public List<Friend> followerList = new ArrayList<>();

    public FollowerAdapter followerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);

        progressDialog = new LoadingDialog(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        followerAdapter = new FollowerAdapter(this, followerList);
        recyclerView.setAdapter(followerAdapter);

        // FollowerFindCallback closes the dialog and fills the list.
        progressDialog.show();
        ParseQuery<Friend> query = ParseQuery.getQuery(Friend.class);
        query.whereEqualTo("friend_id", ParseUser.getCurrentUser());
        query.include("user_id");
        query.findInBackground(new FollowerFindCallback(this));

    }
}
