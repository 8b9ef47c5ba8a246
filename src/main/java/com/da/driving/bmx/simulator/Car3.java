/*
 * Shows the third car screen: a fullscreen activity with a banner ad, a face3x frame animation
 * with sound3 started by tapping the projector, and arrows to Car2 and Car4. sound1 is created in
 * animation and then stopped by onClick and onBackPressed, so arrow taps assume the animation
 * already ran. Every exit path calls finish before or around starting the next screen.
 * Interstitial handling pairs show_ad, which shows an already loaded ad, with showInterstitial,
 * which starts a load that shows itself on arrival.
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

public class Car3 extends Activity implements OnClickListener,
		SurfaceHolder.Callback {
	ImageView face_anim, projector, back, next;
	AnimationSound sound1;
	private InterstitialAd mInterstitialAd;

	RelativeLayout relativeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// Must precede setContentView; requesting a window feature after the content view is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.car3);
		
		// Create an ad view and load an ad request.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        
        mAdView.loadAd(adRequest);
    
        
        // Only showInterstitial loads this ad, so until it has run and a load has finished,
        // show_ad does nothing.
        mInterstitialAd = new InterstitialAd(this);
	     // Defines the ad unit ID for the interstitial. ad_unit_id is defined
	     // in strings.xml
	     mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
       
		relativeLayout = findViewById(R.id.containerImg3);
		relativeLayout.setDrawingCacheEnabled(true);

		face_anim = findViewById(R.id.animation3);
		face_anim.setOnClickListener(this);
		projector = findViewById(R.id.projector3);
		projector.setOnClickListener(this);
		back = findViewById(R.id.arrow_back3);
		back.setOnClickListener(this);
		next = findViewById(R.id.arrow_next3);
		next.setOnClickListener(this);
	
	}

	/**
	 * Clears the foreground bitmap so the animation set as background is visible, then disables
	 * both taps so this runs once per screen.
	 */
	public void animation() {
		projector.setClickable(false);
		face_anim.setImageBitmap(null);
		face_anim.setClickable(false);
		// face3x must be a frame-animation drawable for the cast below to succeed.
		face_anim.setBackgroundResource(R.drawable.face3x);
		AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
				.getBackground();
		frameAnimation.start();
		back.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		projector.setVisibility(View.GONE);

		sound1 = new AnimationSound(this, R.raw.sound3);
		sound1.startsound();
		// The thread just sleeps 200 ms off the UI thread and ends; nothing waits on it.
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arrow_back3:
			// sound1 is used without a null check; the arrows become visible only through
			// animation, which assigns it.
			sound1.stopsound();
			finish();
			Intent c = new Intent(Car3.this, Car2.class);
			startActivity(c);
			break;
		case R.id.arrow_next3:
			sound1.stopsound();
			finish();
			Intent nc = new Intent(Car3.this, Car4.class);
			startActivity(nc);
			// Order matters: show_ad uses any ad already ready, then showInterstitial replaces the
			// listener and begins a new load.
			show_ad();
        	showInterstitial();
			break;
		case R.id.projector3:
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
	 * Every call installs a new listener that shows on load once and requests again for show_ad.
	 * Calling it twice therefore still leaves one listener, but two loads in flight.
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
		        	  // The listener is emptied before the follow-up request so that load does not
		        	  // show itself and stays available for show_ad.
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
