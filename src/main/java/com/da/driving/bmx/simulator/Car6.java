/*
 * A full-screen activity that loads a banner ad, prepares one interstitial ad, and sends clicks
 * from four image views to one handler. Tapping the projector view runs animation(), which starts
 * the face frame animation and a sound held in sound1, and shows both arrows. The back arrow stops
 * that sound, finishes this activity and opens Car3. The next arrow does the same but opens
 * SelectCar, and it and the system back key then call show_ad followed by showInterstitial, which
 * share mInterstitialAd.
 */
package com.da.driving.bmx.simulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Car6 extends Activity implements View.OnClickListener,
        SurfaceHolder.Callback {

    /**
     * Bound in onCreate; back and next are made visible only by animation().
     */
    ImageView face_anim, projector, back, next;
    /**
     * Assigned only in animation(), so it stays null until the projector is tapped, and the arrow
     * handlers call it without a check.
     */
    AnimationSound sound1;
    RelativeLayout relativeLayout;
    /**
     * Created and given its unit id in onCreate but not loaded there; its first load is requested
     * in showInterstitial.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every id looked up below must exist in this layout, or findViewById returns null and the
        // listener calls throw.
        setContentView(R.layout.car5);

        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        relativeLayout = findViewById(R.id.containerImg5);
        relativeLayout.setDrawingCacheEnabled(true);

        face_anim = findViewById(R.id.animation5);
        face_anim.setOnClickListener(this);
        projector = findViewById(R.id.projector5);
        projector.setOnClickListener(this);
        back = findViewById(R.id.arrow_back5);
        back.setOnClickListener(this);
        next = findViewById(R.id.arrow_next5);
        next.setOnClickListener(this);
    }

    public void animation() {
        // Both taps are disabled so the animation and sound can start only once on this screen.
        projector.setClickable(false);
        // Clearing the foreground bitmap lets the animated background drawable show through.
        face_anim.setImageBitmap(null);
        face_anim.setClickable(false);
        face_anim.setBackgroundResource(R.drawable.face5x);
        // The drawable resource must be an animation list, or this cast throws ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
                .getBackground();
        frameAnimation.start();
        back.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);

        sound1 = new AnimationSound(Car6.this, R.raw.sound2);
        sound1.startsound();

        // The thread only sleeps 200 ms and touches no state; the UI thread does not wait for it.
        Thread background = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(200);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        background.start();
    }


    @Override
    public void onClick(View v) {
        // face_anim is also registered here but falls to default, so tapping it does nothing.
        switch (v.getId()) {

            case R.id.projector5:
                animation();
                break;

            case R.id.arrow_back5:
                sound1.stopsound();
                // finish() only marks this activity to close, so the intent below is still started
                // from it.
                finish();
                Intent back = new Intent(Car6.this, Car3.class);
                startActivity(back);
                break;

            case R.id.arrow_next5:
                sound1.stopsound();
                finish();
                Intent next = new Intent(Car6.this, SelectCar.class);
                startActivity(next);
                // show_ad shows an ad only if one is already loaded; showInterstitial then starts
                // a new load that is shown when it arrives.
                show_ad();
                showInterstitial();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The sound only exists once the animation has been started.
        if (sound1 != null) {
            sound1.stopsound();
        }
        finish();
        show_ad();
        showInterstitial();
    }

    /**
     * Does nothing when no load has finished, for example on the first exit before
     * showInterstitial has ever run.
     */
    private void show_ad() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void showInterstitial() {
        // Show the ad as soon as it has loaded, then request another one to keep.

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Each call replaces the listener. The first load is shown; the listener is then emptied, so
        // the next request is kept for show_ad and not shown by itself.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                mInterstitialAd.setAdListener(new AdListener() {});
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);


            }
        });
        // Starts the load whose completion triggers onAdLoaded above.
        mInterstitialAd.loadAd(adRequestBuilder.build());

    }
}
