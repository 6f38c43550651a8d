/*
 * A no-op hook: handle() returns at once, and the class cannot be instantiated.
 */
package com.mivozo.enjoylife.activity;

/**
 * Hook run by a screen's back press before it finishes. No screen keeps state that has to be
 * released at that point, so it has nothing to do.
 */
final class BackPressHandler {

    private BackPressHandler() {
    }

    static void handle() {
    }
}
