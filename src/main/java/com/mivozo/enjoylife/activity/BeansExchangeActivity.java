/*
 * Shows the current user's beans and diamonds and wires the five tier buttons to
 * BeansExchangeClickListener with their index. Exchanges are applied to the user object. The
 * balance is first shown from the user as held locally, then shown again after a server fetch.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import app.callbacks.BeansExchangeClickListener;

import model.parse.User;

/**
 * Turns the user's beans into diamonds at five fixed tiers (BeansExchangeClickListener 0-4).
 */
public class BeansExchangeActivity extends BaseActivity {

    public User wallet;

    public TextView beansText;

    public TextView diamondsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beans_exchange);

        wallet = (User) ParseUser.getCurrentUser();
        beansText = (TextView) findViewById(R.id.tv_beans_count);
        diamondsText = (TextView) findViewById(R.id.tv_diamond_count);
        int[] tiers = {R.id.tv_exchange_10, R.id.tv_exchange_100, R.id.tv_exchange_1000,
                R.id.tv_exchange_4000, R.id.tv_exchange_12500};
        // Index i is the tier's position, from 0 for the first listed button to 4 for the last.
        for (int i = 0; i < tiers.length; i++) {
            findViewById(tiers[i]).setOnClickListener(new BeansExchangeClickListener(this, i));
        }
        showBalance();
        // Beans arrive on the server (gifts from viewers): show the saved balance.
        wallet.fetchInBackground((object, e) -> showBalance());
    }

    /** Moves beans to diamonds on the user and saves it. */
    public void exchange(int beans, int diamonds) {
        // The increments change the local object at once, and the save applies them on the server.
        // For example, 500 beans show as 400 after exchange(100, n), before the save finishes.
        wallet.increment("beans_count", -beans);
        wallet.increment("diamond_count", diamonds);
        wallet.saveInBackground();
        showBalance();
    }

    public void showBalance() {
        beansText.setText(String.valueOf(wallet.getBeansCount()));
        diamondsText.setText(String.valueOf(wallet.getDiamondCount()));
    }
}
