/*
 * Hands both navigation bars to HomeNavigationListener, told apart by 0 for the top bar and 1 for
 * the bottom bar, and then selects the starting items.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import base.BaseActivity;

import app.callbacks.HomeNavigationListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivozo.enjoylife.R;

/**
 * Main screen: top tabs swap the stream lists in frame_layout, the bottom bar opens the other
 * screens. It opens on the first tab.
 */
public class HomeActivity extends BaseActivity {

    public BottomNavigationView topNavigation;
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        topNavigation = findViewById(R.id.top_navigation);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        topNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this, 0));
        bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this, 1));
        // Selecting the already checked first tab still reaches the listener, which shows its list.
        topNavigation.setSelectedItemId(R.id.following);
        // setChecked only marks the item. Unlike setSelectedItemId, it does not call the bottom
        // listener, so no other screen opens.
        bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);
    }
}
