/*
 * Runs the shell's two screens under Robolectric: the splash must hand over to the guide screen
 * and close, and the game screen must build its start button from the layout kept in assets.
 */
package com.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsTheGuideNamedByBoxOriginalAndFinishes() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs what is queued on the main looper, so any start the splash posts to the main thread
        // is recorded before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        SplashActivity splash = controller.get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.solsavo.com.activity.login.GuideActivity1", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameActivityInflatesTheLayoutKeptInAssets() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        // Looked up by tag from the decor view, so the test needs no id for the button.
        Button button = (Button) game.getWindow().getDecorView().findViewWithTag("btnTag");
        assertNotNull(button);
        assertEquals("开始游戏", button.getText().toString());
    }
}
