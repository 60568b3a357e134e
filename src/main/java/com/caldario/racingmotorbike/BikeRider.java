/*
 * Runs the game as a full-screen Activity whose only content view is a cocos2d OpenGL surface,
 * with an AdMob banner laid over its top edge and an interstitial ad kept loaded. onCreate sets up
 * the window, the ad objects and the GL view, and publishes the activity in global.g_Activity.
 * onStart fills in the global screen size and scale factors, attaches the Director, reloads the
 * sound players and starts a scene holding TitleView. Closing an interstitial calls showADS again,
 * so a new request follows each close. onPause and onDestroy stop both sounds, and onDestroy
 * clears the static ad and activity references only when they still point at this instance.
 */
package com.caldario.racingmotorbike;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.cocos2d.actions.ActionManager;
import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Scene;
import org.cocos2d.nodes.TextureManager;
import org.cocos2d.opengl.CCGLSurfaceView;

public class BikeRider extends Activity {
	private CCGLSurfaceView mGLSurfaceView;
	private Scene scene;
	/**
	 * Static so other code can reach the banner; showBanner and hideBanner null-check it because
	 * onDestroy clears it.
	 */
	public static AdView adView;
	public InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Android requires window features to be requested before setContentView, so this has to
		// precede the GL view being installed below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The completion callback only logs an empty message; ad requests below do not wait for
		// it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initStatus) {Log.d("","");}
		});
		// Any exception while setting up the interstitial is caught and dropped, so onCreate still
		// goes on to build the game view.
		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.inis_ad_unit_id));
			interstitial.setAdListener(new AdListener() {
				@Override public void onAdFailedToLoad(int i) {}
				// Requesting a new ad on close keeps the next interstitial loading in the
				// background.
				@Override public void onAdClosed() {showADS();}
			});
		} catch (Exception e) {

		}

		// Create cocos2d's OpenGL view
		mGLSurfaceView = new CCGLSurfaceView(this);

		// Set the OpenGL view to be the main content
		setContentView( mGLSurfaceView );

		// Must be set before the Runnable below, which builds the AdView from global.g_Activity.
		global.g_Activity = this;  

		/*Admob creation*/
		 this.runOnUiThread(new Runnable() {
	          public void run() {
				 adView = new AdView(global.g_Activity);
				 adView.setAdUnitId(getResources().getString(R.string.ban_ad_unit_id));
				 adView.setAdSize(AdSize.BANNER);
				 FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT,
							Gravity.TOP|Gravity.CENTER_HORIZONTAL );
				 AdRequest adRequest = new AdRequest.Builder().build();
				 adView.loadAd(adRequest);
	             
	             // addContentView layers the banner above the GL surface already set by
	             // setContentView, at the top centre as set in lparams.
	             Director.sharedDirector().getActivity().addContentView(adView, lparams);
                 adView.setVisibility(View.VISIBLE);
	          }
          });

		 // Starts the first interstitial request; this method only loads ads, it does not display
		 // them.
		 showADS();		 
	}
    /**
     * Scale factors are measured against a 320x480 layout; a 720x1280 display gives 2.25
     * horizontally and about 2.67 vertically.
     */
    private void getScaledCoordinate()
    {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        global.window_width = metrics.widthPixels;
        global.window_height = metrics.heightPixels;
        
        global.scaled_width = global.window_width / 320f;
        global.scaled_height = global.window_height / 480f;
    }
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Runs before the scene is built, because objects such as CarSprite copy these globals
		// into fields when they are constructed.
		getScaledCoordinate();
		
		// The Director needs the view attached before runWithScene can render anything.
		Director.sharedDirector().attachInView(mGLSurfaceView);

		// New MediaPlayers are created on every start; the earlier ones are released first.
		loadMusic();

		// Make the Scene Active
		scene = Scene.node();
		scene.addChild( new TitleView() );		
		
		Director.sharedDirector().runWithScene( scene );
	}
	
	@Override
	public void onDestroy()
	{
		stop_wav();
		super.onDestroy();
		// The cocos2d action and texture managers are shared singletons, so they are emptied here
		// to drop what this game added.
		ActionManager.sharedManager().removeAllActions();
		TextureManager.sharedTextureManager().removeAllTextures();
		if (global.g_Activity == this) {
			// The statics would otherwise keep this destroyed activity and its banner alive.
			adView.destroy();
			adView = null;
			global.g_Activity = null;
		}
	}

	protected void onPause()
	{
		// Exceptions while stopping the sounds are ignored so super.onPause is still reached.
		try{
			stop_wav();
		}catch(Exception e){}
		super.onPause();
	}
	
	private void loadMusic()
	{
		// The old players are released before being replaced, freeing their native resources.
		if (global.background_wav != null) global.background_wav.release();
		if (global.crash_wav != null) global.crash_wav.release();
		global.background_wav = MediaPlayer.create(Director.sharedDirector().getActivity().getApplicationContext(), R.raw.background); 	
		global.crash_wav = MediaPlayer.create(Director.sharedDirector().getActivity().getApplicationContext(), R.raw.crash); 	
	}
	
	public void stop_wav()
	{
		global.background_wav.stop();
		global.crash_wav.stop();	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is handled here instead of going to super.onKeyDown, so the confirmation dialog
		// replaces the default back behaviour.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitGameDialog();
			return false;

		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	public void exitGameDialog() {
		
		AlertDialog alertDialog = new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle("Exit the Game?")
		.setMessage("Are you sure?")
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
			}
		})

		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				 // Actions and the Director are stopped before finish; any exception is swallowed
				 // so finish always runs.
				 try {
						ActionManager.sharedManager().removeAllActions();
					    Director.sharedDirector().end();
				    }
				    catch (Exception e) {
				
				    }
				
				finish();
			}
		}).create();
		alertDialog.show();
	}

	public void showBanner()
	{
		 global.g_Activity.runOnUiThread(new Runnable() {
	          public void run() {
	         	if(adView != null)
	         	{
	         		adView.setVisibility(View.VISIBLE);
	         	}
	          }
	     });
	}

	public void hideBanner()
	{
		 global.g_Activity.runOnUiThread(new Runnable() {
	          public void run() {
	         	if(adView != null)
	         	{
	         		// GONE also frees the banner's layout space, unlike INVISIBLE.
	         		adView.setVisibility(View.GONE);
	         	}
	          }
	     });
	}

	public void showADS() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				// A new AdRequest is built for every load.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}
}
