package com.galberia;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the manifest's launcher activity, then prints what its screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = TestSupport.launch();
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
