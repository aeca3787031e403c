/*
 * Launch screen that shows a progress bar for four seconds, then reveals three language buttons
 * that open Detail with lang "1", "2" or "3". On creation and on every resume it builds and
 * requests a new interstitial in the shared AdInitiate. If that ad has loaded, a button shows it
 * and leaves opening Detail to that language's listener's onAdClosed; otherwise the button opens
 * Detail at once. Back asks for confirmation before finishing.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * this is the main activity which shows the splash screen for 4 seconds
 * and then the language selection menu; it also loads the interstitial ad
 */
public class MainActivity extends AppCompatActivity {
    ProgressBar progressBar;
    /**
     * Tint applied to both progress drawables in onCreate.
     */
    int color = Color.GREEN;
    /**
     * Package access lets ButtonRevealer show and enable these buttons directly.
     */
    ImageButton gurmukhiButton, hindiButton, englishButton;
    private AdInitiate adInitiate;
    /**
     * Splash length in milliseconds, passed to postDelayed.
     */
    private final int delay = 4000;
    private Handler handler;
    /**
     * Both the handler and the runnable are kept so onDestroy can cancel a reveal that is still
     * pending.
     */
    private Runnable splashRunnable;

    //start punjabi in detail activity
    public void h1(View v){
        // If an ad is loaded, the ad is shown and Detail opens only when it is closed, through
        // PunjabiAdListener. If not, Detail opens at once with lang "1".
        if(adInitiate.isInterstitialLoaded()) {
            adInitiate.showInterstitial();
            adInitiate.interstitial.setAdListener(new PunjabiAdListener(this));
        }else {
            Intent intent = new Intent(MainActivity.this, Detail.class);
            intent.putExtra("lang", "1");
            startActivity(intent);
        }
    }

    //start hindi in detail activity
    public void h2(View v){
        // Same flow as h1, using HindiAdListener and lang "2".
        if(adInitiate.isInterstitialLoaded()) {
                adInitiate.showInterstitial();
                adInitiate.interstitial.setAdListener(new HindiAdListener(this));
        }else {
            Intent intent = new Intent(MainActivity.this, Detail.class);
            intent.putExtra("lang", "2");
            startActivity(intent);
        }
    }

    //start english in detail activity
    public void h3(View v){
        // Same flow as h1, using EnglishAdListener and lang "3".
        if(adInitiate.isInterstitialLoaded()) {
            adInitiate.showInterstitial();
            adInitiate.interstitial.setAdListener(new EnglishAdListener(this));
        }else {
            Intent intent = new Intent(MainActivity.this, Detail.class);
            intent.putExtra("lang", "3");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour. The activity finishes only through Yes; the null
        // listener on No just dismisses the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        // Setting Dialog Title
        alertDialog.setTitle("Closing App");
        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to close this application?");
        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("Yes", new ExitDialogListener(this));

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("No", null);
        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // Tinting both the indeterminate and the determinate drawables makes the bar green in
        // either mode.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN );
        progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN );

        gurmukhiButton = (ImageButton)findViewById(R.id.h1);
        hindiButton = (ImageButton)findViewById(R.id.h2);
        englishButton = (ImageButton)findViewById(R.id.h3);

        // Disabled and invisible until ButtonRevealer runs, so no language can be chosen during
        // the splash.
        gurmukhiButton.setEnabled(false);
        hindiButton.setEnabled(false);
        englishButton.setEnabled(false);

        // The cast requires AdInitiate to be the app's Application class; otherwise it throws
        // ClassCastException.
        adInitiate = (AdInitiate) getApplication();
        adInitiate.loadInterstitial();
        // Must follow loadInterstitial, which creates the ad object this call loads into.
        adInitiate.requestAd();

        progressBar.setVisibility(View.VISIBLE);

        gurmukhiButton.setVisibility(View.INVISIBLE);
        hindiButton.setVisibility(View.INVISIBLE);
        englishButton.setVisibility(View.INVISIBLE);

        handler = new Handler();
        splashRunnable = new ButtonRevealer(this);
        // ButtonRevealer runs on the main thread after delay milliseconds.
        handler.postDelayed(splashRunnable, delay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a first launch builds and requests the
        // interstitial twice. Each later return, such as coming back from Detail, replaces the ad
        // object with a newly requested one.
        adInitiate = (AdInitiate) getApplication();
        adInitiate.loadInterstitial();
        adInitiate.requestAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash still waiting must not run ButtonRevealer on a destroyed activity.
        handler.removeCallbacks(splashRunnable);
    }
}
