/*
 * Collects the channel name and routes both buttons to GoLiveTermsClickListener, with 0 for close
 * and 1 for go live.
 */
package com.mivozo.enjoylife.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.mivozo.enjoylife.R;

import app.callbacks.GoLiveTermsClickListener;
import base.BaseActivity;

/**
 * Terms shown before going live: the host names the room (the channel) and goes live, which
 * opens LiveStreamActivity as its owner; the close button returns.
 */
public class GoLiveTermsActivity extends BaseActivity {

    public EditText channelInput;
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_live_terms);
        // An editor on the same "prefs" file that LiveStreamViewActivity opens; it is kept as a
        // field for code that holds this activity.
        editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        channelInput = findViewById(R.id.et_channel);
        findViewById(R.id.img_close).setOnClickListener(new GoLiveTermsClickListener(this, 0));
        findViewById(R.id.btn_go_live).setOnClickListener(new GoLiveTermsClickListener(this, 1));
    }
}
