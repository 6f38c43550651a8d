/*
 * Shared helpers for the activity tests, which run under Robolectric against real backends. user()
 * signs up a uniquely named account on the Parse server and leaves it signed in. waitFor() stands
 * in for the asynchronous replies: it sleeps and drains the main looper, where callbacks are
 * posted, until a condition holds. peerInbox() builds an Agora RTM listener that records incoming
 * peer messages for later assertions.
 */
package com.mivozo.enjoylife.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import model.parse.User;

/** Helpers of the screens' tests: users on the local Parse server, waiting for replies. */
final class TestSupport {

    private TestSupport() {
    }

    /** Signs up a user with that display name; the last one made stays signed in. */
    static User user(String name) throws Exception {
        User user = new User();
        // The nanosecond stamp keeps usernames unique on a server shared by every test and run,
        // for example "Me" plus a stamp; the display name stays the plain argument.
        user.setUsername(name + System.nanoTime());
        user.setPassword("secret");
        user.put("Name", name);
        user.put("Gender", "Female");
        // A successful signUp makes this user the current one, so each call replaces the previous
        // session.
        user.signUp();
        return user;
    }

    /** Runs the main looper until the condition holds or ten seconds pass; tells which. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds in total. Idling the main looper after each
        // sleep runs the callbacks that the server replies posted there.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a condition that became true during the last idle
        // still returns true.
        return condition.getAsBoolean();
    }

    /** An RTM client listener that keeps the text of each peer message in received. */
    static RtmClientListener peerInbox(List<String> received) {
        // A dynamic proxy implements only onMessageReceived and ignores every other callback by
        // returning null.
        return (RtmClientListener) Proxy.newProxyInstance(RtmClientListener.class.getClassLoader(),
                new Class<?>[] {RtmClientListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMessageReceived")) {
                        received.add(((RtmMessage) args[0]).getText());
                    }
                    return null;
                });
    }
}
