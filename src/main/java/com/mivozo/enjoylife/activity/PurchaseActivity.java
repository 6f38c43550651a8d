/*
 * Lists purchasable packages. When a network is available, onCreate sets up a vertical list whose
 * adapter is given this activity's packages list, shows the loading dialog and queries Package
 * objects in the background. The result goes to PurchaseQueryCallback with this activity. Offline,
 * it only shows a toast and leaves the list without an adapter.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callbacks.PurchaseQueryCallback;

import app.adapter.PurchasePackageAdapter;

import model.parse.Package;

import app.ui.LoadingDialog;
import app.ui.UiUtils;

public class PurchaseActivity extends BaseActivity {

    public RecyclerView packageList;

    public LinearLayoutManager layoutManager;
    public PurchasePackageAdapter packageAdapter;

    public List<Package> packages = new ArrayList<>();

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        loadingDialog = new LoadingDialog(this);

        packageList = findViewById(R.id.recyclerView);

        if (UiUtils.isNetworkAvailable(this)) {
            packageAdapter = new PurchasePackageAdapter(this, packages);
            packageList.setAdapter(packageAdapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            packageList.setLayoutManager(layoutManager);

            loadingDialog.show();
            ParseQuery<Package> contentQuery = ParseQuery.getQuery(Package.class);
            // The query has no constraints, so it returns Package objects up to Parse's default
            // limit of 100.
            contentQuery.findInBackground(new PurchaseQueryCallback(this));
        } else {
            UiUtils.showNoInternetToast(this);
        }

        // Logs today's date in the default locale's default date style.
        DateFormat df = DateFormat.getDateInstance();
        Log.d("PackageDate", df.format(new Date()));

    }

}
