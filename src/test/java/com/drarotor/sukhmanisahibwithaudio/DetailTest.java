/*
 * Drives the Detail activity under Robolectric and checks what each user action yields: the
 * language extra picks the HTML asset, drawer entries load chapter anchors, buttons change zoom or
 * background the task, the options menu starts store or share intents, and the player and its
 * ongoing notification follow the activity's life. Each test builds Detail through build, acts by
 * clicks or menu calls, then idles or advances the main looper so posted and timed work runs
 * before asserting.
 */
package com.drarotor.sukhmanisahibwithaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** Length of res/raw/audio_file, read from the file, since Robolectric decodes no audio. */
    int audioMillis;

    /**
     * Runs before every test, so audioMillis is set before setup builds any player.
     */
    @Before
    public void registerAudio() throws Exception {
        AudioInputStream audio = AudioSystem.getAudioInputStream(new File("src/main/res/raw/audio_file.wav"));
        // Frame count times 1000 over frames per second, e.g. 441000 frames at 44100 per second
        // gives 10000; the int cast drops any fraction.
        audioMillis = (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
        // Every source the shadow player is given reports this duration with zero preparation
        // delay, so the duration the activity reads matches the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(audioMillis, 0));
    }

    /** Builds Detail with the intent that MainActivity starts it with. */
    static ActivityController<Detail> build(String lang) {
        // The extra is a string code, "1" to "3", mapped to assets in languageChoosesTheTextFile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail.class).putExtra("lang", lang);
        return Robolectric.buildActivity(Detail.class, intent);
    }

    /** Clicks the view that shows this text or has it as its description. */
    static void click(Detail detail, String text) {
        // Matching covers content descriptions too, so icon buttons such as the drawer toggle are
        // found; only the first match is clicked, and no match throws IndexOutOfBoundsException.
        ArrayList<View> views = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(views, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each code must load its own asset with a 24 point default font and the screen kept on; each
     * asset must hold anchors ch and ch1 to ch24.
     */
    @Test
    public void languageChoosesTheTextFile() throws Exception {
        String[][] cases = {{"1", "punjabi"}, {"2", "hindi"}, {"3", "english"}};
        for (String[] c : cases) {
            Detail detail = build(c[0]).setup().get();
            assertEquals("file:///android_asset/" + c[1] + ".html", shadowOf(detail.webView).getLastLoadedUrl());
            assertEquals(24, detail.webView.getSettings().getDefaultFontSize());
            assertTrue((detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
            try (InputStream in = detail.getAssets().open(c[1] + ".html")) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html.contains("id=\"ch\""));
                for (int i = 1; i <= 24; i++) {
                    assertTrue(html.contains("id=\"ch" + i + "\""));
                }
            }
        }
    }

    /**
     * For each of the 25 entries: open the drawer with its toggle, pick the entry, and expect
     * hindi.html reloaded at an anchor equal to the entry id's resource name, e.g. an id named ch3
     * gives hindi.html#ch3, with the drawer closed.
     */
    @Test
    public void chapterLoadsItsAnchorAndClosesTheDrawer() {
        Detail detail = build("2").setup().get();
        DrawerLayout drawer = detail.findViewById(R.id.drawer_layout);
        NavigationView navigationView = detail.findViewById(R.id.nav_view);
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            click(detail, detail.getString(R.string.navigation_drawer_open));
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));

            int id = navigationView.getMenu().getItem(i).getItemId();
            navigationView.getMenu().performIdentifierAction(id, 0);
            settle(drawer);
            assertEquals("file:///android_asset/hindi.html#" + detail.getResources().getResourceEntryName(id),
                    shadowOf(detail.webView).getLastLoadedUrl());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        assertEquals(25, navigationView.getMenu().size());

        click(detail, detail.getString(R.string.navigation_drawer_open));
        settle(drawer);
        // Share goes straight to the listener: it must report the item handled and close the
        // drawer, while the last URL stays at #ch24.
        assertTrue(detail.onNavigationItemSelected(new RoboMenuItem(R.id.share)));
        settle(drawer);
        assertEquals("file:///android_asset/hindi.html#ch24", shadowOf(detail.webView).getLastLoadedUrl());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, so the scroll is run by hand. */
    static void settle(DrawerLayout drawer) {
        // A second of clock runs the drawer's delayed callbacks, computeScroll moves it to its end
        // position, and the last idle runs whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each click moves text zoom by 13, so one up and two down end 13 below the start, e.g. 100,
     * 113, 100, 87.
     */
    @Test
    public void zoomButtonsStepTheTextZoomBy13() {
        Detail detail = build("1").setup().get();
        int zoom = detail.webView.getSettings().getTextZoom();
        click(detail, "A+");
        assertEquals(zoom + 13, detail.webView.getSettings().getTextZoom());
        click(detail, "A-");
        click(detail, "A-");
        assertEquals(zoom - 13, detail.webView.getSettings().getTextZoom());
    }

    @Test
    public void backgroundMovesTheTaskBack() {
        Detail detail = build("1").setup().get();
        click(detail, "Background");
        assertTrue(shadowOf(detail).isTaskMovedToBack());
        assertEquals("App running in background", ShadowToast.getTextOfLatestToast());
    }

    /**
     * otherapps and rate must start market: intents; share wraps an ACTION_SEND in a chooser whose
     * text ends with this package's store web address.
     */
    @Test
    public void optionsMenuOpensTheStoreAndShares() {
        Detail detail = build("1").setup().get();
        String store = "https://play.google.com/store/apps/details?id=" + detail.getPackageName();
        assertEquals("market://search?q=pub:SamplePublisher", menuIntent(detail, R.id.otherapps).getDataString());
        assertEquals("market://details?id=" + detail.getPackageName(), menuIntent(detail, R.id.rate).getDataString());

        Intent chooser = menuIntent(detail, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Let me recommend this application\n\nSukhmani Sahib With Audio\n\n" + store,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * checkActivities(true) makes startActivity fail for intents no activity resolves; with only
     * an https browser registered, the market: intents fail and the menu must fall back to web
     * addresses.
     */
    @Test
    public void optionsMenuFallsBackToTheWebWithoutAStoreApp() {
        Detail detail = build("1").setup().get();
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(browser, https);
        shadowOf(detail.getApplication()).checkActivities(true);

        assertEquals("https://play.google.com/store/apps/developer?id=SamplePublisher",
                menuIntent(detail, R.id.otherapps).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=" + detail.getPackageName(),
                menuIntent(detail, R.id.rate).getDataString());
    }

    /**
     * The click must be handled; the result is the next started intent, taken off the queue, or
     * null if none.
     */
    static Intent menuIntent(Detail detail, int itemId) {
        assertTrue(shadowOf(detail).clickMenuItem(itemId));
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void notificationLastsWhileDetailLives() {
        ActivityController<Detail> controller = build("1").setup();
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sukhmani Sahib", shadowOf(notification).getContentTitle());
        assertEquals("With Audio", shadowOf(notification).getContentText());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Detail.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());
        // The tap intent has no lang extra, yet the reopened Detail loads the punjabi asset.
        Detail reopened = Robolectric.buildActivity(Detail.class, tap).setup().get();
        assertEquals("file:///android_asset/punjabi.html", shadowOf(reopened.webView).getLastLoadedUrl());

        controller.get().findViewById(R.id.playstp).performClick();
        controller.destroy();
        // A second of clock lets work queued by destroy run; END means the player was released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().player).getState());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /**
     * Only create runs, so the banner's load answer is still queued: the container starts hidden
     * and shows once idling delivers the loaded callback.
     */
    @Test
    public void bannerShowsWhenTheAdLoads() {
        Detail detail = build("1").create().get();
        LinearLayout container = detail.findViewById(R.id.adver);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /**
     * Whole minutes and seconds, zero-padded, e.g. 75500 gives "01:15"; minutes do not wrap at an
     * hour.
     */
    static String mmss(int millis) {
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * One second of idling while playing must move the bar to 1000 and the label to 00:01; a touch
     * seeks while playing, but while paused a touch at 500 must leave the position at 2000.
     */
    @Test
    public void playerPlaysPausesAndSeeks() {
        Detail detail = build("1").setup().get();
        assertEquals(mmss(audioMillis), detail.duration.getText().toString());
        assertEquals(audioMillis, ((SeekBar) detail.findViewById(R.id.seek)).getMax());

        detail.findViewById(R.id.playstp).performClick();
        assertTrue(detail.player.isPlaying());
        assertEquals(View.GONE, detail.findViewById(R.id.playstp).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.med_pause).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1000, ((SeekBar) detail.findViewById(R.id.seek)).getProgress());
        assertEquals(mmss(1000), detail.currentTime.getText().toString());

        touchSeekBarAt(detail, 2000);
        assertEquals(2000, detail.player.getCurrentPosition());

        detail.findViewById(R.id.med_pause).performClick();
        assertFalse(detail.player.isPlaying());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.playstp).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.med_pause).getVisibility());
        touchSeekBarAt(detail, 500);
        assertEquals(2000, detail.player.getCurrentPosition());
    }

    /**
     * Sets the target progress, then sends a bare ACTION_UP so the bar's touch handling runs as at
     * the end of a drag; idling runs what its listener posts.
     */
    static void touchSeekBarAt(Detail detail, int millis) {
        SeekBar seekBar = detail.findViewById(R.id.seek);
        seekBar.setProgress(millis);
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling a second past the file's length ends playback: controls and time must reset, and the
     * first player must be released and replaced by one prepared with the full duration that plays
     * again.
     */
    @Test
    public void endOfAudioResetsThePlayer() {
        Detail detail = build("1").setup().get();
        MediaPlayer first = detail.player;
        detail.findViewById(R.id.playstp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(audioMillis + 1000));

        assertEquals(View.GONE, detail.findViewById(R.id.med_pause).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.playstp).getVisibility());
        assertEquals("00:00", detail.currentTime.getText().toString());
        assertNotSame(first, detail.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(audioMillis, detail.player.getDuration());
        detail.findViewById(R.id.playstp).performClick();
        assertTrue(detail.player.isPlaying());
    }
}
