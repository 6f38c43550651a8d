package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for Google Play Billing's ProxyBillingActivity (not served by Maven Central), which
 * shows the store's payment screen. The stand-in store settles the purchase itself, so this
 * screen closes at once.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
