/*
 * Shows the signed-in user's own profile details and lets the user edit them. onCreate takes the
 * user from the local cache, finds the views and fills them in populateFields. It hands taps on
 * save, photo, gender and date of birth to ProfileDetailClickListener with the numbers 0 to 3. A
 * successful activity result carrying a file path is kept in photoPath and shown in the avatar,
 * and dateListener passes picked dates to DatePickerCallback.
 */
package com.mivozo.enjoylife.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import java.io.File;
import java.util.Locale;

import app.callbacks.DatePickerCallback;
import app.callbacks.ProfileDetailClickListener;

import model.parse.User;

import app.ui.LoadingDialog;
import app.ui.UiUtils;

public class ProfileDetailActivity extends BaseActivity {

    public TextView saveButton;

    public TextView nameText;

    public EditText nameEdit;

    public TextView genderText;

    public TextView usernameText;

    public TextView countryText;

    public TextView followerText;

    public TextView followingCountText;

    public TextView beansCountText;

    public TextView diamondCountText;

    public TextView dobText;

    public ImageView profileImage;

    public CountryCodePicker countryPicker;

    public User currentUser;
    public DatePickerDialog.OnDateSetListener dateListener;

    public File photoFile = null;
    /**
     * Empty until a successful result supplies a file path.
     */
    public String photoPath = "";

    public LoadingDialog loadingDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = null;
            if (data != null) {
                path = data.getStringExtra("extra.file_path");
            }
            photoPath = path;
            // decodeFile reads the whole file into a bitmap at full size and returns null if the
            // file cannot be decoded.
            profileImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);

        // Taken from the local cache without a fetch, so the fields show what is stored on the
        // device, not a fresh server copy.
        currentUser = (User) ParseUser.getCurrentUser();
        loadingDialog = new LoadingDialog(this);

        saveButton = findViewById(R.id.tv_btn_save);
        nameText = findViewById(R.id.tv_name);
        nameEdit = findViewById(R.id.et_name);
        genderText = findViewById(R.id.tvGender);
        usernameText = findViewById(R.id.tv_username);
        countryText = findViewById(R.id.tv_country);
        followerText = findViewById(R.id.tv_follower);
        followingCountText = findViewById(R.id.tv_following_count);
        beansCountText = findViewById(R.id.tv_beans_count);
        diamondCountText = findViewById(R.id.tv_diamond_count);
        dobText = findViewById(R.id.tv_dob);
        profileImage = findViewById(R.id.img_user_profile);
        countryPicker = findViewById(R.id.countryPicker);

        populateFields();
        saveButton.setOnClickListener(new ProfileDetailClickListener(this, 0));
        profileImage.setOnClickListener(new ProfileDetailClickListener(this, 1));
        genderText.setOnClickListener(new ProfileDetailClickListener(this, 2));
        dobText.setOnClickListener(new ProfileDetailClickListener(this, 3));
        dateListener = new DatePickerCallback(this);

    }

    /**
     * Copies the user's stored values into the views; with no user it logs out and opens login
     * instead.
     */
    public void populateFields() {

        if (currentUser != null) {
            Glide.with(ProfileDetailActivity.this)
                    .load(currentUser.getPhoto() == null ? null : currentUser.getPhoto().getUrl())
                    .placeholder(R.drawable.placeholder)
                    .circleCrop()
                    .into(profileImage);

            nameText.setText(currentUser.getName());
            // The same name goes into both the label and the edit box, so editing starts from the
            // saved value.
            nameEdit.setText(currentUser.getName());
            genderText.setText(currentUser.getGender());
            usernameText.setText(currentUser.getAccountName());
            countryText.setText(currentUser.getCountry());
            // The picker starts on the saved country, so a save without a new pick keeps it.
            for (String code : Locale.getISOCountries()) {
                if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equals(currentUser.getCountry())) {
                    countryPicker.setCountryForNameCode(code);
                }
            }
            // Read by raw key as text and shown as stored.
            dobText.setText(currentUser.getString("dob"));
            followerText.setText(UiUtils.formatCompact(currentUser.getUserFollowersCount()));
            beansCountText.setText(UiUtils.formatCompact(currentUser.getLifetimeBeans()));
            diamondCountText.setText(UiUtils.formatCompact(currentUser.getSentDiamond()));
            followingCountText.setText(UiUtils.formatCompact(currentUser.getUserFollowing()));
        } else {
            ParseUser.logOut();
            UiUtils.goToLogin(ProfileDetailActivity.this);
        }

    }

}
