/*
 * Shows the second car screen: a fullscreen activity with a banner ad, a tap-started face2x
 * animation with sound2, and arrows leading back to Car7 or on to Car3. asound is shared between
 * animation, onClick and onBackPressed and exists only after animation has run. Both arrows finish
 * this screen before starting the next one, so it is not kept on the stack. Interstitials follow
 * the same two-step scheme as the other car screens: show_ad shows a ready ad and showInterstitial
 * loads one that shows itself once.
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

public class Car2 extends Activity implements OnClickListener,
		SurfaceHolder.Callback {
	ImageView face_anim, projector, back, next;
	private boolean previewing = false;
	 private InterstitialAd mInterstitialAd;


	RelativeLayout relativeLayout;
	AnimationSound asound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fullscreen and no-title must be set before setContentView; requestWindowFeature throws
		// if called after it.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		


		setContentView(R.layout.car2);
		
		// Create an ad view and load an ad request.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        
        mAdView.loadAd(adRequest);
    
        
        mInterstitialAd = new InterstitialAd(this);
	     // Defines the ad unit ID for the interstitial. ad_unit_id is defined
	     // in strings.xml
	     mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
     
       

		relativeLayout = findViewById(R.id.containerImg2);
		relativeLayout.setDrawingCacheEnabled(true);
		

		face_anim = findViewById(R.id.animation2);
		face_anim.setOnClickListener(this);
		projector = findViewById(R.id.projector2);
		projector.setOnClickListener(this);
		back = findViewById(R.id.arrow_back2);
		back.setOnClickListener(this);
		next = findViewById(R.id.arrow_next2);
		next.setOnClickListener(this);
	}

	/**
	 * Runs once per screen: the projector and face are made unclickable and the projector hidden,
	 * so a second tap cannot restart the animation or create another sound.
	 */
	public void animation() {
		projector.setClickable(false);
		face_anim.setImageBitmap(null);
		face_anim.setClickable(false);
		face_anim.setBackgroundResource(R.drawable.face2x);
		// The cast needs face2x to be a frame-animation resource; otherwise it throws
		// ClassCastException.
		AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
				.getBackground();
		frameAnimation.start();
		back.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		projector.setVisibility(View.GONE);

		asound = new AnimationSound(this, R.raw.sound2);
		asound.startsound();
		// This thread only sleeps 1000 ms and exits; it touches no views and does not delay the
		// animation, the sound or the UI thread.
		new Thread(new Runnable() {

			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}).start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arrow_back2:
			// asound is stopped before finish, so its playback does not continue after the screen
			// closes.
			asound.stopsound();
			finish();
			
			Intent c = new Intent(Car2.this, Car7.class);
			startActivity(c);

			break;
		case R.id.arrow_next2:
			asound.stopsound();
			finish();
			Intent nc = new Intent(Car2.this, Car3.class);
			startActivity(nc);
			 // If an earlier load is ready it is shown now; the following call starts another load
			 // that shows itself when it arrives.
			 show_ad();
	        	showInterstitial();
			break;
		case R.id.projector2:
			animation();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// the sound only exists once the animation has been started
		if (asound != null) {
			asound.stopsound();
		}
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
	 * Replaces the ad listener and starts a load. Once loaded, the ad is shown once and a new
	 * request is issued, kept for show_ad.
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
		        	  // The loaded check is kept here as a guard before show.
		        	  if (mInterstitialAd.isLoaded())
		        	  {
		     			 mInterstitialAd.show();

		        	  }
		        	  // Without this empty listener the follow-up load would reach this same
		        	  // onAdLoaded and show again, repeating a show and load after every load.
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
