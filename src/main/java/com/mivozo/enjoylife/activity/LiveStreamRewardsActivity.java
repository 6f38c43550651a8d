/*
 * Sets the rewards layout and gives its close button a MultiClickListener built on this activity.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import base.BaseActivity;

import com.mivozo.enjoylife.R;

import app.callbacks.MultiClickListener;

/**
 * Rewards of a live stream; its close button finishes it (MultiClickListener id 3).
 */
public class LiveStreamRewardsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream_rewards);

        findViewById(R.id.img_close).setOnClickListener(new MultiClickListener(this));
    }
}
