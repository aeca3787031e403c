package com.drarotor.sukhmanisahibwithaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity as Android would. */
    static MainActivity launch() {
        AdInitiate app = (AdInitiate) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void splashRevealsTheLanguageButtonsAfterFourSeconds() {
        MainActivity activity = launch();
        ImageButton[] buttons = {activity.gurmukhiButton, activity.hindiButton, activity.englishButton};

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        for (ImageButton button : buttons) {
            assertEquals(View.INVISIBLE, button.getVisibility());
            assertFalse(button.isEnabled());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        int[] hoverImages = {R.drawable.gurmukhi_hover, R.drawable.hindi_hover, R.drawable.english_hover};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, buttons[i].getVisibility());
            assertTrue(buttons[i].isEnabled());
            assertEquals(hoverImages[i], shadowOf(buttons[i].getDrawable()).getCreatedFromResId());
        }
    }
}
