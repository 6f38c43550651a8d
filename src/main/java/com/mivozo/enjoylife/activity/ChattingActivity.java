/*
 * Finds the conversation partner from the "name" extra with a blocking query and sets up the
 * message list. It then loads both directions of the conversation in the background into
 * ChatListCallback. fromUser and toUser stay in fields for the code that later receives this
 * activity.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.mivozo.enjoylife.R;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.MessageAdapter;
import app.callbacks.ChatListCallback;
import app.callbacks.MultiClickListener;

import model.parse.Message;
import model.parse.User;

/**
 * One conversation between the signed-in user and the user whose Name the inbox row carries
 * (extra "name"): its Messages oldest first, and a send button (MultiClickListener id 1).
 */
public class ChattingActivity extends BaseActivity {

    public EditText messageInput;

    public Message message;

    public User fromUser;

    public User toUser;

    public MessageAdapter messageAdapter;

    public RecyclerView messageRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);

        fromUser = (User) ParseUser.getCurrentUser();
        try {
            // getFirst runs on the calling thread and throws ParseException when no user has that
            // Name. When several users match, the newest by createdAt is taken.
            toUser = ParseQuery.getQuery(User.class)
                    .whereEqualTo("Name", getIntent().getStringExtra("name"))
                    .orderByDescending("createdAt").getFirst();
        } catch (ParseException e) {
            // No such user: there is nobody to talk to.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            // Returning right after finish keeps the rest of onCreate from building queries with a
            // null toUser.
            finish();
            return;
        }
        messageInput = findViewById(R.id.et_message);
        // Starts empty; ChatListCallback receives the query results.
        messageAdapter = new MessageAdapter(this, new ArrayList<>());
        messageRecyclerView = findViewById(R.id.recyclerView);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerView.setAdapter(messageAdapter);
        findViewById(R.id.img_send).setOnClickListener(new MultiClickListener(this));

        // One query per direction, combined with or, so a message counts when it went from either
        // user to the other.
        ParseQuery<Message> sent = ParseQuery.getQuery(Message.class)
                .whereEqualTo("fromUser", fromUser).whereEqualTo("toUser", toUser);
        ParseQuery<Message> received = ParseQuery.getQuery(Message.class)
                .whereEqualTo("fromUser", toUser).whereEqualTo("toUser", fromUser);
        // ParseQuery.or needs queries on the same class, and both queries here are on Message.
        ParseQuery.or(Arrays.asList(sent, received)).orderByAscending("createdAt")
                .findInBackground(new ChatListCallback(this));
    }
}
