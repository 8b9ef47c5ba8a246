/*
 * Shows one car screen as a fullscreen activity with a banner ad and an interstitial. Tapping the
 * projector runs animation, which starts the face1x frame animation, creates and plays sound1 and
 * reveals the back and next arrows. The arrows stop sound1 and move to SelectCar or Car2, and next
 * also triggers the interstitial. sound1 is created only in animation, so onClick stops it without
 * a null check while onBackPressed checks for null. The interstitial is loaded only by
 * showInterstitial, so show_ad shows something only after an earlier showInterstitial load has
 * finished.
 */
package com.da.driving.bmx.simulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Car1 extends Activity implements SurfaceHolder.Callback, OnClickListener {
	ImageView face_anim, projector, back, next;
	AnimationSound sound1;
	private boolean previewing = false;

	RelativeLayout relativeLayout;
	 private InterstitialAd mInterstitialAd;
	     

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These window calls come before setContentView because requestWindowFeature throws once
		// the content view is set; moving them below it would crash at startup.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		setContentView(R.layout.car1);
		// Create an ad view and load an ad request.
		AdView mAdView = findViewById(R.id.adView1);
		 AdRequest adRequest = new AdRequest.Builder().build();
		 
		 mAdView.loadAd(adRequest);

		 // A new interstitial is made for each instance of this activity, so ads loaded on a
		 // previous car screen are not carried over.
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

	/**
	 * Runs when the projector is tapped: swaps the static face for the face1x frame animation,
	 * plays sound1 and shows the back and next arrows.
	 */
	public void animation() {
		projector.setClickable(false);
		face_anim.setImageBitmap(null);
		face_anim.setClickable(false);
		// The cast below requires face1x to be a frame-animation drawable; any other drawable type
		// throws ClassCastException.
		face_anim.setBackgroundResource(R.drawable.face1x);
		AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
				.getBackground();
		frameAnimation.start();
		back.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		projector.setVisibility(View.GONE);

		// Each tap-driven run makes a fresh AnimationSound, but the projector and face are already
		// unclickable, so clicks cannot create a second one.
		sound1 = new AnimationSound(this, R.raw.sound1);
		sound1.startsound();

		new Thread(new Runnable() {

			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}).start();

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arrow_back1:
			// Back finishes this screen before opening SelectCar; next below does not call finish,
			// so this screen stays beneath Car2.
			sound1.stopsound();
			finish();
			Intent c = new Intent(Car1.this, SelectCar.class);
			startActivity(c);
			break;
		case R.id.arrow_next1:
			sound1.stopsound();
			Intent nc = new Intent(Car1.this, Car2.class);
			startActivity(nc);
			// show_ad shows an ad only if one is already loaded; showInterstitial then starts a
			// new load that shows itself when it arrives.
			show_ad();
			showInterstitial();
			
			break;
		case R.id.projector:
			animation();
			break;

		default:
			break;
		}
	}

	private void show_ad() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			
		}
	}

	@Override
	public void onBackPressed() {
		// the sound only exists once the animation has been started
		if (sound1 != null) {
			sound1.stopsound();
		}
		finish();
		show_ad();
		showInterstitial();

	}

	/**
	 * Each call replaces the listener and starts a load. When the load completes, the ad is shown
	 * once and another load begins, kept for show_ad.
	 */
	private void showInterstitial()
	{
		AdRequest.Builder builder = new AdRequest.Builder();
		 mInterstitialAd.setAdListener(new AdListener() {
			 @Override
			    public void onAdClosed() {
				 
			    }
		          // This has no @Override, but its signature matches AdListener's, so it still
		          // overrides and runs on each load.
		          public void onAdLoaded()
		          {
		        	  if (mInterstitialAd.isLoaded())
		        	  {
		     			 mInterstitialAd.show();

		        	  }
		        	  // Shown once: the next load is kept for show_ad, not shown by this listener.
		        	  mInterstitialAd.setAdListener(new AdListener() {});
		        	  AdRequest adRequest = new AdRequest.Builder().build();
		    		 mInterstitialAd.loadAd(adRequest);
		          }

					 
		        });
		 
		 
		   // Starts the load that the listener above waits for; a second call replaces the
		   // listener before this load can finish.
		   mInterstitialAd.loadAd(builder.build()); 
	}
	
	
}
