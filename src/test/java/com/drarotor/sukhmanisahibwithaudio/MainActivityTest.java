/*
 * Starts MainActivity the way the launcher does and steps the main looper's clock to check the
 * splash delay, the language buttons that open Detail with a language code, the interstitial shown
 * first when one is loaded, and the dialog that guards closing. Timing matters throughout: buttons
 * only work after four seconds, and ad callbacks only arrive when the looper is idled.
 */
package com.drarotor.sukhmanisahibwithaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity as Android would. */
    static ActivityController<MainActivity> launch() {
        // The cast requires the manifest's application class to be AdInitiate.
        AdInitiate app = (AdInitiate) RuntimeEnvironment.getApplication();
        // Resolving the launch intent checks that the manifest marks MainActivity as the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    static ImageButton[] languageButtons(MainActivity activity) {
        return new ImageButton[] {activity.gurmukhiButton, activity.hindiButton, activity.englishButton};
    }

    /**
     * At three seconds the progress bar still shows and the buttons are hidden and disabled; one
     * more second, four in all, swaps this, and each button shows its hover drawable.
     */
    @Test
    public void splashRevealsTheLanguageButtonsAfterFourSeconds() {
        MainActivity activity = launch().get();
        ImageButton[] buttons = languageButtons(activity);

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

    /**
     * With an interstitial loaded, a click starts nothing yet; idling delivers the close callback,
     * which starts Detail with codes "1" to "3" in button order and leaves no ad loaded.
     */
    @Test
    public void languageButtonOpensDetailWhenTheInterstitialCloses() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        AdInitiate app = (AdInitiate) activity.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ImageButton[] buttons = languageButtons(activity);
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(app.isInterstitialLoaded());
            buttons[i].performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idle();
            assertDetailStarted(activity, String.valueOf(i + 1));
            assertFalse(app.isInterstitialLoaded());
            // Pause and resume, then idling, must leave an ad loaded again, since the next pass
            // first asserts it.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The load and request calls are never followed by idling, so any answer they post has not run
     * when the button is clicked, and Detail must start at once.
     */
    @Test
    public void languageButtonOpensDetailAtOnceWithoutALoadedInterstitial() {
        MainActivity activity = launch().get();
        AdInitiate app = (AdInitiate) activity.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ImageButton[] buttons = languageButtons(activity);
        for (int i = 0; i < buttons.length; i++) {
            app.loadInterstitial();
            app.requestAd();
            buttons[i].performClick();
            assertDetailStarted(activity, String.valueOf(i + 1));
        }
    }

    /**
     * Fails with a NullPointerException if nothing was started.
     */
    static void assertDetailStarted(MainActivity activity, String lang) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detail.class.getName(), started.getComponent().getClassName());
        assertEquals(lang, started.getStringExtra("lang"));
    }

    /**
     * Back must open a confirmation dialog: No dismisses it and keeps the activity running, while
     * Yes, from a second back press, finishes it.
     */
    @Test
    public void backAsksBeforeClosing() {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Closing App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Are you sure you want to close this application?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No", no.getText().toString());
        no.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Button yes = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Yes", yes.getText().toString());
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
