/*
 * Reading screen that shows one language's text from a bundled HTML asset, plays the bundled
 * recording and shows a banner ad. onCreate builds the player through initPlayer and reads the
 * "lang" extra: "1" gives punjabi, "2" gives hindi and anything else gives english. It then loads
 * the page, requests the banner and posts an ongoing notification. During playback, startPlayback
 * starts the player and calls updateProgress, which reposts a ProgressUpdater every second while
 * playing and registers a CompletionListener that swaps in a new player at the end. The helper
 * classes share the player, seek bar, buttons and time fields, and onDestroy stops the loop,
 * releases the player and clears the notification.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.TimeUnit;

/**
 * this activity shows the text, plays the audio and shows a banner ad
 */
public class Detail extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate. zoomIn and zoomOut change its text zoom, so they depend on onCreate having
     * run.
     */
    WebView webView;
    /**
     * Asset base name chosen in onCreate ("punjabi", "hindi" or "english"). The first page load
     * and every chapter jump build their URL from it.
     */
    String language;

    //audio
    MediaPlayer player;

    //current timer
    ImageButton playButton, pauseButton;
    /**
     * Shows the playback position as mm:ss. updateProgress writes it on each tick and
     * CompletionListener resets it to 00:00.
     */
    TextView currentTime;

    //duration
    TextView duration;

    //time manipulation
    private SeekBar seekBar;
    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper.
     * ProgressUpdater runs posted here can therefore update views.
     */
    private final Handler handler = new Handler();

    CharSequence[] languages = {"Gurmukhi", "Hindi", "English"};

    //load banner Ad
    private void loadBannerAd() {
        // Builds the banner in code and adds it to the layout's adver container.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.Bannerad));

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adver);
        // The container stays hidden until BannerAdListener.onAdLoaded shows it, so a request that
        // never loads leaves no blank strip.
        adContainer.setVisibility(View.GONE);

        // Add the AdView to the AdContainer
        adContainer.addView(adView);

        // Initiate a generic request to load it with an Ad
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(this,adContainer));
    }

    /**
     * SeekTouchListener calls this for every touch on the seek bar. Progress is in milliseconds
     * because initPlayer sets the bar's max to the duration, so it passes straight to seekTo.
     */
    void seekToProgress(View v){
        // While paused, touches move only the bar. The player keeps its position, and the loop
        // that would correct the bar is not running.
        if (player.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            player.seekTo(sb.getProgress());
        }
    }

    /**
     * show a notification that the audio is playing in background,
     * tapping it returns to this activity
     */
    private void showNotification(){

        // The notification is ongoing, so the user cannot swipe it away. onDestroy removes it
        // through cancelNotification.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Sukhmani Sahib")
                        .setContentText("With Audio")
                        .setOngoing(true);

        Intent notificationIntent = new Intent(this, Detail.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running Detail, clearing any activities
        // above it, instead of opening a second reading screen.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Carries the language, so a Detail recreated from the notification can read it.
        notificationIntent.putExtra("lang", getIntent().getStringExtra("lang"));

        // Request code 0 with FLAG_UPDATE_CURRENT means every post reuses one PendingIntent. Its
        // extras are overwritten with the latest language.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(intent);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 0 makes each post replace the previous notification instead of adding another.
        manager.notify(0, builder.build());

    }

    /**
     * start the player after clicking the play button
     * playing music or audio
     */
    final void startPlayback(){
        // If the player is in a state where start is not allowed, the catch below pauses it. The
        // button swap is then skipped because it follows start inside the try.
        try {
            player.start();
            // Starts the once-a-second loop. It must come after start, because updateProgress only
            // reposts itself while isPlaying is true.
            updateProgress();

            playButton = (ImageButton)findViewById(R.id.playstp);
            // The play and pause buttons share a spot: exactly one of them is visible. pause() and
            // CompletionListener switch them back.
            playButton.setVisibility(View.GONE);

            //hide the play button and show the pause button
            pauseButton = (ImageButton) findViewById(R.id.med_pause);
            pauseButton.setVisibility(View.VISIBLE);
        } catch (IllegalStateException e) {
            player.pause();
        }
    }

    /**
     * initialize the player object
     */
    final void initPlayer(){
        //current Time Selection
        currentTime = (TextView) findViewById(R.id.currentTime);

        //duration
        duration = (TextView) findViewById(R.id.duration);

        // Runs on the first onCreate and again after each completed playback. Views are looked up
        // again each time, and the play listener is attached again.
        playButton = (ImageButton)findViewById(R.id.playstp);
        playButton.setOnClickListener(new PlayClickListener(this));

        // create returns a player that is already prepared, so getDuration below is valid at once.
        // It returns null if the resource cannot be opened.
        player = MediaPlayer.create(this, R.raw.audio_file);

        seekBar = (SeekBar) findViewById(R.id.seek);

        // The max equals the duration in milliseconds, so seek bar progress and player positions
        // use one scale.
        seekBar.setMax(player.getDuration());
        seekBar.setOnTouchListener(new SeekTouchListener(this));

        //duration
        int dur = player.getDuration();
        // Formats as mm:ss: whole minutes, then the remaining seconds. For example, 754000 ms is
        // 12 minutes and 754 - 720 = 34 seconds, shown as "12:34". Minutes are not capped at 59,
        // so 3723000 ms shows "62:03".
        String durt = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(dur), TimeUnit.MILLISECONDS.toSeconds(dur) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(dur)));
        duration.setText(durt);
    }

    /**
     * navigation drawer item selected: jump to the chapter anchor
     * in the loaded text and close the drawer
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each chapter item reloads the current language page with a matching fragment, "ch" for
        // the first item and "ch1" to "ch24" for the rest, so the WebView scrolls to that anchor.
        // It then closes the drawer.
        int itemId = item.getItemId();
        WebView chapterView;
        if(itemId == R.id.ch){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            // Example: with language "hindi", item ch3 loads hindi.html at anchor ch3. language is
            // already set by onCreate before the drawer can be used.
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } else if(itemId == R.id.ch1){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch1");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } else if(itemId == R.id.ch2){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch2");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch3){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch3");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch4){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch4");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch5){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch5");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch6){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch6");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch7){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch7");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch8){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch8");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch9){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch9");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch10){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch10");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch11){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch11");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch12){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch12");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch13){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch13");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch14){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch14");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch15){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch15");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch16){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch16");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch17){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch17");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch18){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch18");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch19){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch19");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch20){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch20");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch21){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch21");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch22){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch22");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch23){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch23");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }else if(itemId == R.id.ch24){
            chapterView = (WebView)findViewById(R.id.activity_main_webview);
            chapterView.loadUrl("file:///android_asset/"+language+".html#ch24");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

        // Items with no chapter id still close the drawer and are reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void bg(View v){
        // Moves the whole task to the background without finishing this activity. The player keeps
        // playing, and the ongoing notification leads back here.
        moveTaskToBack(true);
        Toast.makeText(this,"App running in background",Toast.LENGTH_SHORT).show();
    }

    /**
     * cancel all notifications of the app
     */
    public void cancelNotification() {
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app posted, not only the id-0 one from
        // showNotification.
        nMgr.cancelAll();
    }

    /**
     * update the seekbar and the current time while playing,
     * rescheduled every second
     */
    public void updateProgress() {
        // update the progress_status
        seekBar.setProgress(player.getCurrentPosition());
        // While playing, this posts a ProgressUpdater that calls this method again one second
        // later, so the method drives its own loop. The loop ends on the first tick that finds the
        // player not playing.
        if (player.isPlaying()) {
            Runnable progressUpdater = new ProgressUpdater(this);
            handler.postDelayed(progressUpdater,1000);
            int position = player.getCurrentPosition();
            // Same mm:ss formula as initPlayer. For example, position 65400 ms gives 1 minute and
            // 65 - 60 = 5 seconds, shown as "01:05".
            String curt = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(position), TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(position)));
            currentTime.setText(curt);
        } else {
            // No repost happens here, so the loop stops. Only startPlayback starts it again.
            player.pause();
        }

        // Set again on every tick; the player keeps only the most recent listener.
        CompletionListener listener = new CompletionListener(this);
        player.setOnCompletionListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        //drawer toggle button
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle keeps the toolbar's drawer icon in step with opening and closing.
        // syncState sets its starting state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Chapter taps arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        //keep the screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //initialize audio player
        initPlayer();

        // initPlayer has already run above. The player does not depend on the language, so this
        // order is not significant.
        language = "";
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // A Detail started without a "lang" extra fails here, so each launch must set it.
        // MainActivity, its three ad listeners and showNotification all do. Any value other than
        // "1" or "2" selects english.
        String lang = b.getString("lang");
        if(lang.equals("1"))
            language = "punjabi";
        else if(lang.equals("2"))
            language = "hindi";
        else language = "english";

        //webview get text from the assets
        webView = (WebView) findViewById(R.id.activity_main_webview);
        // Loads the whole page without an anchor. Chapter jumps reload it with one.
        webView.loadUrl("file:///android_asset/"+language+".html");

        //default text size
        WebSettings settings = webView.getSettings();
        // Base size in CSS pixels. zoomIn and zoomOut scale on top of it through text zoom.
        settings.setDefaultFontSize(24);

        //load banner Ad
        loadBannerAd();

        //load notification
        showNotification();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        // Returning true makes the menu display.
        return true;
    }

    /**
     * on destroy stop and release the audio player and remove the notification
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the progress loop, stops and releases the player created in initPlayer and removes
        // the notification posted in onCreate.
        handler.removeCallbacksAndMessages(null);
        player.stop();
        player.release();
        cancelNotification();
    }

    /**
     * options menu: other apps, rate and share via the play store
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        String appPackageName=getPackageName();// getPackageName() from Context or Activity object
        // Each store action first tries the market: scheme, which an installed store app handles.
        // When no activity can handle that, it falls back to the web page, which opens in a
        // browser.
        switch (item.getItemId()){
            case R.id.otherapps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:SamplePublisher")));
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=SamplePublisher"));
                    startActivity(intent);
                }
                return true;

            case R.id.rate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(intent);
                }
                return true;

            // Exceptions while building or starting the chooser are caught and ignored, and the
            // item is still reported as handled.
            case R.id.share:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody="";
                    // The body is a recommendation line, the app name and this package's store
                    // page, separated by blank lines.
                    shareBody = "Let me recommend this application\n\n";
                    shareBody=shareBody+"Sukhmani Sahib With Audio"+"\n\n";
                    shareBody = shareBody+"https://play.google.com/store/apps/details?id=" + appPackageName;
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "Choose One"));
                }
                catch(Exception e){

                }
                return true;

            default:
                // Unknown items are also reported as handled, so the superclass never sees them.
                return true;
        }
    }

    /**
     * pause the audio and show the play button again
     */
    public void pause(View v){
        // Only pauses, so the position is kept and the next play resumes from it. updateProgress
        // stops reposting at its next tick because isPlaying is then false.
        player.pause();

        pauseButton = (ImageButton)findViewById(R.id.med_pause);
        pauseButton.setVisibility(View.GONE);

        playButton = (ImageButton)findViewById(R.id.playstp);
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * zoom in the text
     */
    public void zoomIn(View v){
        WebSettings settings = webView.getSettings();
        // Text zoom is a percentage that starts at 100, and each tap adds 13 points: 100, 113,
        // 126.
        settings.setTextZoom(settings.getTextZoom() + 13);
    }

    /**
     * zoom out the text
     */
    public void zoomOut(View v){
        WebSettings settings = webView.getSettings();
        // Each tap subtracts 13 points (100, 87, 74) and sets no lower limit.
        settings.setTextZoom(settings.getTextZoom() - 13);
    }
}
