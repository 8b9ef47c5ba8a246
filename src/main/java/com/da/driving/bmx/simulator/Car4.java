/*
 * Shows the fourth car screen: a fullscreen activity with a banner ad, a face4x frame animation
 * with sound4 started by a projector tap, and arrows back to Car3 or forward to Car6. sound1 is
 * shared between animation and the exit handlers and is set only once the animation starts. Both
 * arrows finish this screen before launching the next. Unlike the other car screens, animation
 * leaves the projector visible, though no longer clickable. Interstitials use show_ad for a ready
 * ad and showInterstitial to load one that shows itself once.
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

public class Car4 extends Activity implements OnClickListener,
		SurfaceHolder.Callback {
	ImageView face_anim, projector, back, next;
	AnimationSound sound1;

	RelativeLayout relativeLayout;
	 private InterstitialAd mInterstitialAd;
	     

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// This call and the fullscreen flags must run before setContentView, or
		// requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.car4);
		
		// Create an ad view and load an ad request.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        
        mAdView.loadAd(adRequest);
    
        
        // Each screen builds its own interstitial; it holds nothing loaded until showInterstitial
        // runs here.
        mInterstitialAd = new InterstitialAd(this);
	     // Defines the ad unit ID for the interstitial. ad_unit_id is defined
	     // in strings.xml
	     mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        

		relativeLayout = findViewById(R.id.containerImg4);
		relativeLayout.setDrawingCacheEnabled(true);
		

		

		face_anim = findViewById(R.id.animation4);
		face_anim.setOnClickListener(this);
		projector = findViewById(R.id.projector4);
		projector.setOnClickListener(this);
		back = findViewById(R.id.arrow_back4);
		back.setOnClickListener(this);
		next = findViewById(R.id.arrow_next4);
		next.setOnClickListener(this);
	
	}

	public void animation() {
		projector.setClickable(false);
		face_anim.setImageBitmap(null);
		face_anim.setClickable(false);
		// The cast below fails with ClassCastException unless face4x is a frame-animation
		// drawable.
		face_anim.setBackgroundResource(R.drawable.face4x);
		AnimationDrawable frameAnimation = (AnimationDrawable) face_anim
				.getBackground();
		frameAnimation.start();
		back.setVisibility(View.VISIBLE);
		// The projector is made unclickable but not hidden here, so it stays on screen beside the
		// animation.
		next.setVisibility(View.VISIBLE);

		// Assigned only here; the arrow handlers call stopsound on it directly.
		sound1 = new AnimationSound(this, R.raw.sound4);
		sound1.startsound();
		// Sleeps 200 ms on a separate thread and then ends; the UI thread is not blocked.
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
		case R.id.arrow_back4:
			sound1.stopsound();
			finish();
			Intent c = new Intent(Car4.this, Car3.class);
			startActivity(c);
			break;
		case R.id.arrow_next4:
			// Stopping the sound before finish keeps it from playing on after this screen closes.
			sound1.stopsound();
			finish();
			Intent nc = new Intent(Car4.this, Car6.class);
			startActivity(nc);

			// A previously loaded ad is shown first; the next call then starts a fresh load that
			// shows itself when ready.
			show_ad();
        	showInterstitial();
         			break;
		case R.id.projector4:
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
	 * Replaces the listener and loads. The first load is shown and another request starts, kept
	 * for show_ad.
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
		        	  // Checks again that the ad is loaded before showing it.
		        	  if (mInterstitialAd.isLoaded())
		        	  {
		     			 mInterstitialAd.show();

		        	  }
		        	  // Replacing the listener with an empty one keeps the next load from
		        	  // triggering this handler again, which would otherwise show and load in a
		        	  // loop.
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
