/*
 * Base for the three follow screens: each subclass builds its adapter and query in onCreate and
 * calls showList once.
 */
package com.mivozo.enjoylife.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.mivozo.enjoylife.R;
import com.parse.FindCallback;
import com.parse.ParseQuery;

import model.parse.Friend;

import app.ui.LoadingDialog;

/**
 * A list of follow relations (Friends rows): the following, followers and friends screens.
 */
public abstract class FollowListActivity extends BaseActivity {

    public LoadingDialog progressDialog;

    /** Shows the list with this adapter, then loads the query's rows into the callback. */
    public void showList(RecyclerView.Adapter<?> adapter, ParseQuery<Friend> query,
                         FindCallback<Friend> callback) {
        // showList sets the layout itself, so subclasses must not touch views before they call it.
        setContentView(R.layout.activity_follow_list);

        progressDialog = new LoadingDialog(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the query starts, so the rows the callback adds land in a
        // list that is already on screen.
        recyclerView.setAdapter(adapter);

        // The callback closes the dialog and fills the list.
        progressDialog.show();
        query.findInBackground(callback);
    }
}
