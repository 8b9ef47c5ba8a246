/*
 * Shows the fifth car screen: a fullscreen activity with a banner ad, a car1 frame animation with
 * sound2 started by tapping the projector, and arrows to Car3 and SelectCar. sound1 is created
 * only by animation and stopped by the arrow and back handlers. The arrows start the next screen
 * without calling finish, so this screen stays underneath, while the back key finishes it. The
 * interstitial uses show_ad for an ad already loaded and showInterstitial to load one that shows
 * itself once.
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

public class Car5 extends Activity implements OnClickListener,
		SurfaceHolder.Callback {
	ImageView face_anim, projector, back, next;
	AnimationSound sound1;

	RelativeLayout relativeLayout;
	 private InterstitialAd mInterstitialAd;
	     

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// Must run before setContentView; requesting a window feature afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		

		setContentView(R.layout.car5);
		
		// Create an ad view and load an ad request.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        
        mAdView.loadAd(adRequest);
    
        
        // Loaded only through showInterstitial, so show_ad has nothing to show until a load
        // started there has finished.
        mInterstitialAd = new InterstitialAd(this);
	     // Defines the ad unit ID for the interstitial. ad_unit_id is defined
	     // in strings.xml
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
		projector.setClickable(false);
		face_anim.setImageBitmap(null);
		face_anim.setClickable(false);
		// This screen reuses the car1 drawable; the cast below needs it to be a frame-animation
		// drawable or it throws ClassCastException.
		face_anim.setBackgroundResource(R.drawable.car1);
		AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
				.getBackground();
		frameAnimation.start();
		back.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		projector.setVisibility(View.GONE);

		// Plays sound2, the same raw resource the second screen uses; unlike the other screens, no
		// sleeping thread follows.
		sound1 = new AnimationSound(this, R.raw.sound2);
		sound1.startsound();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arrow_back5:
			// Neither arrow calls finish, so this screen stays on the stack beneath Car3 or
			// SelectCar.
			sound1.stopsound();
			Intent c = new Intent(Car5.this, Car3.class);
			startActivity(c);
			break;
		case R.id.arrow_next5:
			sound1.stopsound();
			Intent nc = new Intent(Car5.this, SelectCar.class);
			startActivity(nc);

			// Shows an ad already loaded, if any; showInterstitial then starts a new load that
			// shows on arrival.
			show_ad();
        	showInterstitial();
         			break;
		case R.id.projector5:
			animation();
			break;

		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// the sound only exists once the animation has been started
		if (sound1 != null) {
			sound1.stopsound();
		}
		// Back finishes this screen, unlike the arrows, and still runs both ad calls.
		finish();
		show_ad();
    	showInterstitial();
	}
	private void show_ad() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			
		}
	}
	/**
	 * Each call sets a new listener and loads. The first completed load shows the ad and requests
	 * the next one, kept for show_ad.
	 */
	private void showInterstitial()
	{
		AdRequest.Builder builder = new AdRequest.Builder();
		 mInterstitialAd.setAdListener(new AdListener() {
			 @Override
			    public void onAdClosed() {
				 
			    }
		          public void onAdLoaded()
		          {
		        	  // The loaded check runs again before show.
		        	  if (mInterstitialAd.isLoaded())
		        	  {
		     			 mInterstitialAd.show();

		        	  }
		        	  // The empty listener stops the follow-up load from showing itself, so it
		        	  // waits for show_ad instead of repeating a show and load.
		        	  mInterstitialAd.setAdListener(new AdListener() {});
		        	  AdRequest adRequest = new AdRequest.Builder().build();
		    		 mInterstitialAd.loadAd(adRequest);
		          }

					 
		        });
		 
		 
		   mInterstitialAd.loadAd(builder.build()); 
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
}
