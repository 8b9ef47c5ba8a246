/*
 * A full-screen activity with a banner ad and one interstitial ad, where a tap on the projector
 * view starts a face frame animation with a sound and reveals back and next arrows. onCreate binds
 * the views and ad objects, animation() creates sound1, and the arrow handlers stop sound1 before
 * finishing and opening SelectCar (back) or Car2 (next). Leaving by the next arrow or the system
 * back key calls show_ad, which uses an already loaded ad, and then showInterstitial, which loads
 * a new one.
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

public class Car7 extends Activity implements View.OnClickListener,
        SurfaceHolder.Callback {

    /**
     * back and next become visible only once animation() runs.
     */
    ImageView face_anim, projector, back, next;
    /**
     * Null until animation() runs; the arrow cases stop it without a null check.
     */
    AnimationSound sound1;
    RelativeLayout relativeLayout;
    /**
     * Given its unit id in onCreate; no load is started until showInterstitial.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Window features have to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The ids found below must belong to this layout, or findViewById returns null and
        // setOnClickListener throws.
        setContentView(R.layout.car1);

        AdView mAdView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        relativeLayout = findViewById(R.id.containerImg);
        relativeLayout.setDrawingCacheEnabled(true);
        face_anim = findViewById(R.id.animation);
        face_anim.setOnClickListener(this);
        projector = findViewById(R.id.projector);
        projector.setOnClickListener(this);
        back = findViewById(R.id.arrow_back1);
        back.setOnClickListener(this);
        next = findViewById(R.id.arrow_next1);
        next.setOnClickListener(this);
    }

    public void animation() {
        // Disabling both views stops a second tap from restarting the animation or creating a
        // second sound.
        projector.setClickable(false);
        // Removes the foreground image so the animated background is visible.
        face_anim.setImageBitmap(null);
        face_anim.setClickable(false);
        face_anim.setBackgroundResource(R.drawable.face1x);
        // getBackground must return an AnimationDrawable, so face1x has to be an animation-list
        // drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
                .getBackground();
        frameAnimation.start();
        back.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);

        // Replaces any earlier sound object; the disabled projector keeps this to one per screen.
        sound1 = new AnimationSound(Car7.this, R.raw.sound1);
        sound1.startsound();

        // Sleeps 200 ms on its own thread and returns; nothing waits for it or reads a result.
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
        // Taps on face_anim reach this switch too and are ignored through default.
        switch (v.getId()) {

            case R.id.projector:
                animation();
                break;

            case R.id.arrow_back1:
                sound1.stopsound();
                // finish() does not end this method, so the new activity is still started below.
                finish();
                Intent back = new Intent(Car7.this, SelectCar.class);
                startActivity(back);
                break;

            case R.id.arrow_next1:
                sound1.stopsound();
                finish();
                Intent next = new Intent(Car7.this, Car2.class);
                startActivity(next);
                // show_ad shows only an ad already loaded by an earlier exit; showInterstitial
                // then requests one that is shown when it loads.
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
     * isLoaded is false until a load started by showInterstitial completes, so the first call
     * shows nothing.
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
        // The listener is replaced on every call. onAdLoaded shows the ad, empties the listener and
        // requests another, which is kept for show_ad.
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
        // The listener set above must be in place before this load, so its onAdLoaded is called
        // when the load completes.
        mInterstitialAd.loadAd(adRequestBuilder.build());

    }
}
