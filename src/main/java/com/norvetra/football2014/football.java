/*
 * Hosts a Cocos2d-x game whose native code is loaded from the "game" library, and lets that code
 * show and hide three ad networks: RevMob and StartApp banners and Chartboost interstitials and
 * rewarded videos. The public static methods can be called from any thread; each only posts a
 * matching Runnable to a Handler made on the main thread in onCreate, so all view and SDK work
 * runs there. Those methods need onCreate to have run first, because mHandler, instance and both
 * layouts are set only there. The Chartboost delegate keeps isLoadFinishBoolean, which
 * getChartBootState reports: true while a rewarded video is shown.
 */
package com.norvetra.football2014;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import org.cocos2dx.lib.Cocos2dxActivity;

public class football extends Cocos2dxActivity{  
	
	/**
	 * Set in onCreate and read by the Runnables as the Context for banners and Chartboost calls;
	 * it is null until then.
	 */
	public static football instance = null;
	private StartAppAd startAppAd = new StartAppAd(this);

	protected static RevMob revmob;
	private static final String TAG = "cocos2dx";
	/**
	 * Made true by didDisplayRewardedVideo and false by didCloseRewardedVideo and destroyChartADi.
	 */
	public static Boolean isLoadFinishBoolean = false;
	
	static boolean isAddStartApp = false;
	static boolean isRevmob = false;
	/**
	 * A no-argument Handler binds to the Looper of the thread that creates it, which is the main
	 * thread in onCreate, so posted Runnables can touch views.
	 */
	private static Handler mHandler  ;
	
	/**
	 * Each layout fills the whole screen; its gravity (bottom for StartApp, top for RevMob) sets
	 * where its banner appears.
	 */
	static LinearLayout layoutStartApp;
	static LinearLayout layoutRevmob;
	
    static{  
        // Runs once when the class loads, before any onCreate, so the native game code is ready
        // when Cocos2dxActivity starts.
        System.loadLibrary("game");   
    }  
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this ;
		mHandler = new Handler();
		
		//初始化ChartBoost SDK
		Chartboost.startWithAppId(this,"YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE");
		// The delegate field is set when the object is built, before onCreate runs, so it is not
		// null here.
		Chartboost.setDelegate(delegate);
		Chartboost.onCreate(this);
		Log.i("AssF", "Chartboost");
		
		//StartApp
		layoutStartApp = new LinearLayout(this);
		isAddStartApp = false;
        layoutStartApp.setGravity(Gravity.BOTTOM);
		// addContentView stacks the layout over the game view instead of replacing it.
		addContentView(layoutStartApp, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		Log.i("AssF", "StartAppSDK");
		
		//Revmob
		layoutRevmob = new LinearLayout(this);
		isRevmob = false;
		layoutRevmob.setGravity(Gravity.TOP);
		addContentView(layoutRevmob, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		revmob = RevMob.start(this);
		Log.i("AssF", "RevMob");
	}
	
	
    /**
     * Returns the current activity, or null before the first onCreate.
     */
    private static Object getSingleInstance()
    {
        Log.e(TAG, "getSingleInstance in");
        return instance;
    }   
    
    
    /**
     * Reports whether a rewarded video is on screen, as kept by the delegate callbacks.
     */
    private static boolean getChartBootState() {
    	Log.e("TAG", "getChartBootState");
    	return isLoadFinishBoolean;
    }
    
    
	@Override
	protected void onStart()
	{
		super.onStart();
		Chartboost.onStart(this);
		
		// These location names must match the ones in showChartBoosti, showChartVideoi and
		// cacheChartBoosti, or a show call would find no cached ad for its location.
		Chartboost.cacheInterstitial("Leaderboard");
		Chartboost.cacheRewardedVideo("Achievements");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Chartboost.onResume(this);
	}

	/**
	 * When Chartboost takes the back press to close its ad, the method returns, so the activity is
	 * not finished as well.
	 */
	@Override
	public void onBackPressed()
	{
		// If an interstitial is on screen, close it.
		if (Chartboost.onBackPressed())
			return;
		else
			super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Chartboost.onDestroy(this);
	}
	
	
	////revmob Line////
    private static Runnable showRevmobLinei = new Runnable() { 
        public void run() {
        		Log.e(TAG, "showRevmobLinei");
            	// The flag allows only one RevMob banner in layoutRevmob. Repeated show calls add
            	// nothing until deleteRevmobLinei clears the flag and the views, or onCreate builds a new
            	// empty layout and clears it.
            	if (isRevmob== false) {
            	isRevmob = true;
	    		RevMobBanner bannerRevmob = revmob.createBanner(instance);
	    		layoutRevmob.addView(bannerRevmob);
            	}
        }
    };
    
    private static Runnable deleteRevmobLinei = new Runnable() { 
        public void run() {
        	Log.e(TAG, "deleteRevmobLinei");
        	isRevmob = false;
        	layoutRevmob.removeAllViews();
        }
    };
    
    /////startapp line////
    private static Runnable showStartAppLinei = new Runnable() { 
        public void run() {
        		Log.e(TAG, "showStartAppLinei");
            	// Same guard for the StartApp banner. It is cleared by deleteStartAppLinei and onCreate.
            	if (isAddStartApp== false) {
            	isAddStartApp = true;
	    		Banner startAppBanner = new Banner(instance);
            	layoutStartApp.addView(startAppBanner);
            	}
        }
    };
    
    private static Runnable deleteStartAppLinei = new Runnable() { 
        public void run() {
        	Log.e(TAG, "deleteStartAppLinei");
        	isAddStartApp = false;
        	layoutStartApp.removeAllViews();
        }
    };
    
    //////ChartBoost//////
    private static Runnable showChartBoosti = new Runnable() { 
        public void run() {
    	        // Shows the interstitial at the location cached in onStart and cacheChartBoosti.
    	        Chartboost.showInterstitial("Leaderboard");       
        }
    };
    
    private static Runnable showChartVideoi = new Runnable() { 
        public void run() {
        	if (Chartboost.hasRewardedVideo("Achievements")) {
        		
        	}
        	Log.i(TAG, "showChartVideoi");
        	Chartboost.showRewardedVideo("Achievements");
        }
    };
	
	private static Runnable cacheChartBoosti = new Runnable()
    { 
        public void run()
        {
    	    	Chartboost.cacheInterstitial("Leaderboard");
    	    	Chartboost.cacheRewardedVideo("Achievements");
        }
    };
	
    private static Runnable destroyChartADi = new Runnable() { 
        public void run() {
		// Calls the same Chartboost teardown as onDestroy, and also clears the rewarded video
		// flag.
		Chartboost.onDestroy(instance);
    	isLoadFinishBoolean=false;
        }
    };
    
    ///jni deploy////
    public static void showRevmobLine() {
		Log.i(TAG, "showRevmobLine");
        // Posting, not calling run directly, keeps the view change on the main thread even when
        // the call comes from the game thread.
        mHandler.post(showRevmobLinei);
    }
    
    public static void deleteRevmobLine() {
		Log.i(TAG, "deleteRevmobLine");
        mHandler.post(deleteRevmobLinei);
    }
    
    public static void showStartAppLine() {
		Log.i(TAG, "showStartAppLine");
        mHandler.post(showStartAppLinei);
    }
    
    public static void deleteStartAppLine() {
		Log.i(TAG, "deleteStartAppLine");
        mHandler.post(deleteStartAppLinei);
    }
    
    public static void destroyChart() {
		Log.i(TAG, "destroyChart");
        mHandler.post(destroyChartADi);
    }
    
    public static void showChartBoost() {
		Log.i(TAG, "showChartBoost");
        mHandler.post(showChartBoosti);
    }
    
    public static void cacheChartBoost() {
		Log.i(TAG, "cacheChartBoost");
        mHandler.post(cacheChartBoosti);
    }
    
    public static void showChartVideo() {
		Log.i(TAG, "showChartVideo");
        mHandler.post(showChartVideoi);
    }
    
    
	/**
	 * Each should method returns true, so every request and display goes ahead; the other
	 * callbacks do nothing except the two rewarded video ones that set isLoadFinishBoolean.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		// Called before requesting an interstitial via the Chartboost API.
		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public void didDismissInterstitial(String location) {
		}

		@Override
		public void didCloseInterstitial(String location) {
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		@Override
		public void didDisplayInterstitial(String location) {
		}
		
		
		@Override
		public boolean shouldRequestMoreApps(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
		}

		@Override
		public void didCacheMoreApps(String location) {
		}

		@Override
		public void didDismissMoreApps(String location) {
		}

		@Override
		public void didCloseMoreApps(String location) {
		}

		@Override
		public void didClickMoreApps(String location) {
		}

		@Override
		public void didDisplayMoreApps(String location) {
		}

		@Override
		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
		}
		
		
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {
		}

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
		}

		@Override
		public void didDismissRewardedVideo(String location) {
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			// Clears the flag when the video is closed, so getChartBootState reports false again.
			isLoadFinishBoolean=false;
		}

		@Override
		public void didClickRewardedVideo(String location) {
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			// Set on display, not on load, so the flag is true only while a video is shown.
			isLoadFinishBoolean=true;
		}
	};

	
}
