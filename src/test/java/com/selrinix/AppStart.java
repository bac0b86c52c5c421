package com.selrinix;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in server and the app from its launcher, follows
 * the app's own routing and prints the screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        System.out.println("stand-in server: " + driver.server.baseUrl());
        Activity screen = driver.launch();
        while (true) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            try {
                screen = driver.next();
            } catch (AssertionError noMoreScreens) {
                break;
            }
        }
        System.out.println("shows: " + AppDriver.texts(screen));
        driver.stop();
    }
}
