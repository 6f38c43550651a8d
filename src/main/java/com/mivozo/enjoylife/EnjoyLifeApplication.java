/*
 * Runs once when the process starts, before any screen. It registers every Parse subclass, then
 * initializes Parse with the configured app id and server, and only then sets up Facebook login on
 * top of it.
 */
package com.mivozo.enjoylife;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;

import config.AppConfig;

import model.parse.Banner;
import model.parse.Broadcast;
import model.parse.Comment;
import model.parse.Friend;
import model.parse.Gift;
import model.parse.Inbox;
import model.parse.Message;
import model.parse.Package;
import model.parse.PackageRequest;
import model.parse.PkStreamingGift;
import model.parse.RalleVex;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

/**
 * Start-up of the app: registers the Parse model classes, User as the user class, and connects
 * the Parse SDK to the server named in AppConfig, with Facebook login through Parse.
 */
public class EnjoyLifeApplication extends Application {

    /** Parse and Facebook keep their set-up for the life of the process. */
    private static boolean facebookReady;

    @Override
    public void onCreate() {
        super.onCreate();

        // User is registered before Parse starts so that ParseUser.getCurrentUser() returns a
        // User, which the screens cast to. The other registrations make queries return the typed
        // model objects.
        ParseObject.registerSubclass(User.class);
        ParseObject.registerSubclass(Banner.class);
        ParseObject.registerSubclass(Broadcast.class);
        ParseObject.registerSubclass(Comment.class);
        ParseObject.registerSubclass(Friend.class);
        ParseObject.registerSubclass(Gift.class);
        ParseObject.registerSubclass(Inbox.class);
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(Package.class);
        ParseObject.registerSubclass(PackageRequest.class);
        ParseObject.registerSubclass(PkStreamingGift.class);
        ParseObject.registerSubclass(RalleVex.class);
        ParseObject.registerSubclass(StreamViewers.class);
        ParseObject.registerSubclass(StreamingGift.class);

        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(AppConfig.PARSE_APP_ID)
                .server(AppConfig.PARSE_SERVER_URL)
                .build());
        // The static flag limits ParseFacebookUtils.initialize to one call within the process.
        if (!facebookReady) {
            ParseFacebookUtils.initialize(this);
            facebookReady = true;
        }
    }
}
