/* Stand-in for the Chartboost ad SDK: no network and nothing drawn. Cached ads and the one on
 * screen are kept by location, and the delegate hears of each step. */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Chartboost {
	private static ChartboostDelegate delegate;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> videos = new HashSet<String>();

	/** The lifecycle hooks that reached the SDK, in order. */
	public static final List<String> hooks = new ArrayList<String>();
	/** The location of the interstitial or rewarded video on screen, or null. */
	public static String interstitialOnScreen;
	public static String videoOnScreen;

	/**
	 * The body is empty here, while the real SDK starts its session with this app id and
	 * signature.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
		hooks.add("onCreate");
	}

	public static void onStart(Activity activity) {
		hooks.add("onStart");
	}

	public static void onResume(Activity activity) {
		hooks.add("onResume");
	}

	public static void onPause(Activity activity) {
		hooks.add("onPause");
	}

	public static void onStop(Activity activity) {
		hooks.add("onStop");
	}

	public static void onDestroy(Activity activity) {
		hooks.add("onDestroy");
		interstitials.clear();
		videos.clear();
		interstitialOnScreen = null;
		videoOnScreen = null;
	}

	/**
	 * The ad is cached at once with no download, while the real SDK fetches it over the network
	 * and reports back later.
	 */
	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		videos.add(location);
		delegate.didCacheRewardedVideo(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return videos.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!interstitials.contains(location)) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayInterstitial(location)) {
			interstitials.remove(location);
			interstitialOnScreen = location;
			delegate.didDisplayInterstitial(location);
		}
	}

	public static void showRewardedVideo(String location) {
		if (!videos.contains(location)) {
			delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayRewardedVideo(location)) {
			videos.remove(location);
			videoOnScreen = location;
			delegate.didDisplayRewardedVideo(location);
		}
	}

	/** Closes the ad on screen, if there is one, and tells whether it did. */
	public static boolean onBackPressed() {
		String location = interstitialOnScreen;
		if (location != null) {
			interstitialOnScreen = null;
			delegate.didDismissInterstitial(location);
			delegate.didCloseInterstitial(location);
			return true;
		}
		location = videoOnScreen;
		if (location != null) {
			videoOnScreen = null;
			delegate.didDismissRewardedVideo(location);
			delegate.didCloseRewardedVideo(location);
			return true;
		}
		return false;
	}
}
