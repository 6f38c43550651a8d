/*
 * First screen of the app. It registers the push sender id on the Parse installation, sends an
 * already signed-in user straight to HomeActivity, loads the background image and asks for
 * microphone, camera and storage permissions. The login and sign-up buttons go to
 * SplashNavigationClickListener with 0 and 1.
 */
package com.mivozo.enjoylife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.mivozo.enjoylife.R;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import app.callbacks.SplashNavigationClickListener;

import config.AppConfig;

import model.parse.User;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import app.ui.UiUtils;

public class SplashActivity extends BaseActivity {

    /**
     * EasyPermissions calls this method again once every permission requested under code 0 is
     * granted, so the request code here and in the annotation must match.
     */
    @AfterPermissionGranted(0)
    private void permission() {
        if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
            // permission granted
        } else {
            EasyPermissions.requestPermissions(this, "We Need to access",
                    0, requiredPermissions);
        }
    }

    public ImageView backgroundImage;

    public Button signUpButton;

    public Button loginButton;

    public final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        UiUtils.enableImmersiveMode(this);

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("GCMSenderId", AppConfig.GCM_SENDER_ID);
        // Saved in the background; the screen does not wait for it.
        installation.saveInBackground();

        backgroundImage = findViewById(R.id.img_background);
        signUpButton = findViewById(R.id.btn_sign_up);
        loginButton = findViewById(R.id.btn_login);

        User currentUser = (User) ParseUser.getCurrentUser();

        if (currentUser != null) {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        } else {
            // Clears any stored session state when there is no current user.
            ParseUser.logOut();
        }

        // The signature ties the cached image to the app version, so an updated drawable is not
        // served from an old cache entry.
        Glide.with(this)
                .load(R.drawable.splash_background)
                .signature(AndroidResourceSignature.obtain(this))
                .into(backgroundImage);

        permission();

        loginButton.setOnClickListener(new SplashNavigationClickListener(this, 0));
        signUpButton.setOnClickListener(new SplashNavigationClickListener(this, 1));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards results to EasyPermissions; without this, the annotated permission method is
        // not rerun after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
