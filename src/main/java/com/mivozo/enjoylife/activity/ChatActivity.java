/*
 * Shows a loading dialog, wires the bottom bar, and then hands the list work to ChatTask. ChatTask
 * receives this activity, and through it reaches the public list, view and dialog fields.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActivityEventDispatcher;
import app.callbacks.ChatTask;
import app.ui.LoadingDialog;

import model.parse.StringBundle;
import model.parse.User;

/**
 * The inbox: ChatTask fills the rows; a row opens its conversation. Bottom bar as on the other
 * screens.
 */
public class ChatActivity extends BaseActivity {

    public List<StringBundle> chatItems = new ArrayList<>();

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public LoadingDialog progressDialog;

    public User currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        currentUser = (User) ParseUser.getCurrentUser();
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        recyclerView = findViewById(R.id.recyclerView);
        ((BottomNavigationView) findViewById(R.id.bottom_navigation))
                .setOnNavigationItemSelectedListener(new ActivityEventDispatcher(this));
        // onCreate runs on the UI thread, so runOnUiThread runs ChatTask immediately, after the
        // layout and dialog are ready.
        runOnUiThread(new ChatTask(this));
    }
}
