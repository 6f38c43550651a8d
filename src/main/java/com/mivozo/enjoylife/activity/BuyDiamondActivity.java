/*
 * Lists diamond products in a RecyclerView and connects to billing. DiamondAdapter is built over
 * skuDetailsList, so whatever fills that list fills the list on screen. ProductClickListener
 * handles taps, and BuyDiamondBillingListener is the client's purchase listener.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.android.billingclient.api.SkuDetails;
import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DiamondAdapter;
import app.callbacks.BillingSkuListener;
import app.callbacks.BuyDiamondBillingListener;
import app.callbacks.MultiClickListener;
import app.callbacks.ProductClickListener;
import billing.BillingClient;
import billing.BillingClientImpl;

import model.parse.User;

/**
 * The diamond shop: the five in-app products from Play Billing, bought with a tap; the wallet
 * button leads to the beans exchange behind the phone check and PIN (MultiClickListener id 0).
 */
public class BuyDiamondActivity extends BaseActivity {

    /** Product ids; the number each ends with is the diamonds it buys. */
    public String firstSku = "diamonds_100";
    public String secondSku = "diamonds_500";
    public String thirdSku = "diamonds_1000";
    public String fourthSku = "diamonds_5000";
    public String fifthSku = "diamonds_10000";

    public User currentUser;

    public BillingClient billingClient;

    /**
     * Empty at start, and shared by reference with diamondAdapter.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();

    public DiamondAdapter diamondAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_diamond);

        currentUser = (User) ParseUser.getCurrentUser();
        diamondAdapter = new DiamondAdapter(this, skuDetailsList, new ProductClickListener(this, 1));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(diamondAdapter);
        findViewById(R.id.tv_wallet).setOnClickListener(new MultiClickListener(this));

        // The purchase listener is given to the client before startConnection, and
        // BillingSkuListener then receives the connection outcome.
        billingClient = new BillingClientImpl(this, new BuyDiamondBillingListener(this));
        billingClient.startConnection(new BillingSkuListener(this));
    }
}
