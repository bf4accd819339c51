/*
 * Launches the game's launcher activity under Robolectric and checks its ad code through the
 * static fields and methods of football. Each test first calls start(), which keeps the controller
 * that later pauses, destroys or recreates the activity. idle() drains the main looper so work
 * posted to the UI thread has run before anything is asserted. call() reaches private static entry
 * points by reflection, and checkBanner runs one show, delete and recreate script for both banner
 * kinds. Chartboost's static hooks list and on-screen fields are read directly, so they carry over
 * between tests unless cleared.
 */
package com.norvetra.football2014;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.banner.Banner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class footballTest {
	/**
	 * Set only by start(), so every test must call start() before it pauses, destroys or recreates
	 * the activity.
	 */
	private ActivityController<? extends Activity> controller;

	/** Launches the app as Android does, from the launcher entry of its package. */
	private Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch intent's component, so the package needs a launcher
		// entry; without one the intent is null and this line throws.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, which is why those three
		// hooks come first in the lifecycle test.
		controller = Robolectric.buildActivity(type, intent).setup();
		return controller.get();
	}

	private static void idle() {
		// Without this, tasks the app posts to the main thread would still be queued when the
		// assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls a private static method of football, as JNI does. */
	private static Object call(String name) throws Exception {
		Method method = football.class.getDeclaredMethod(name);
		method.setAccessible(true);
		// The receiver is null because the method is static, and invoke boxes a boolean result, so
		// tests compare it with assertEquals(true, ...).
		return method.invoke(null);
	}

	private static int gravity(LinearLayout layout) {
		// Drops the horizontal bits, so only vertical placement is compared: BOTTOM |
		// CENTER_HORIZONTAL masks to BOTTOM.
		return layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
	}

	@Test
	public void start_showsBothAdLayoutsOverTheGame() throws Exception {
		Activity activity = start();
		assertSame(activity, football.instance);
		assertSame(activity.findViewById(android.R.id.content), football.layoutStartApp.getParent());
		assertSame(activity.findViewById(android.R.id.content), football.layoutRevmob.getParent());
		assertEquals(Gravity.BOTTOM, gravity(football.layoutStartApp));
		assertEquals(Gravity.TOP, gravity(football.layoutRevmob));
	}

	@Test
	public void lifecycle_reachesChartboostAndCachesOnStart() throws Exception {
		// hooks is static and keeps its entries across tests in the same run, so it is emptied
		// before the exact-order check.
		Chartboost.hooks.clear();
		start();
		// A rewarded video for Achievements is already cached once the activity has started, and
		// destroying the activity empties that cache.
		assertTrue(Chartboost.hasRewardedVideo("Achievements"));
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"), Chartboost.hooks);
		assertFalse(Chartboost.hasRewardedVideo("Achievements"));
	}

	@Test
	public void interstitial_showsWhenCachedAndBackClosesIt() throws Exception {
		Activity activity = start();
		football.showChartBoost();
		idle();
		assertEquals("Leaderboard", Chartboost.interstitialOnScreen);
		// The first back press closes the interstitial instead of finishing the activity.
		activity.onBackPressed();
		assertNull(Chartboost.interstitialOnScreen);
		assertFalse(activity.isFinishing());
		// The shown ad left the cache, so nothing appears until cacheChartBoost caches it again.
		football.showChartBoost();
		idle();
		assertNull(Chartboost.interstitialOnScreen);
		football.cacheChartBoost();
		football.showChartBoost();
		idle();
		assertEquals("Leaderboard", Chartboost.interstitialOnScreen);
		// With an ad on screen it takes two presses to leave: the first closes the ad and the
		// second finishes the activity.
		activity.onBackPressed();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rewardedVideo_stateIsTrueWhileOnScreen() throws Exception {
		Activity activity = start();
		football.showChartVideo();
		idle();
		assertEquals(true, call("getChartBootState"));
		activity.onBackPressed();
		assertEquals(false, call("getChartBootState"));
	}

	@Test
	public void destroyChart_clearsVideoStateAndActivityStays() throws Exception {
		Activity activity = start();
		football.showChartVideo();
		idle();
		assertEquals(true, call("getChartBootState"));
		football.destroyChart();
		idle();
		assertEquals(false, call("getChartBootState"));
		assertFalse(activity.isFinishing() || activity.isDestroyed());
	}

	@Test
	public void getSingleInstance_returnsRunningActivity() throws Exception {
		assertSame(start(), call("getSingleInstance"));
	}

	private void checkBanner(Runnable show, Runnable delete, Supplier<LinearLayout> layout, Class<?> type) {
		show.run();
		// Shown twice to prove a repeat call adds no second banner: the layout must still hold
		// exactly one child.
		show.run();
		idle();
		assertEquals(1, layout.get().getChildCount());
		assertTrue(type.isInstance(layout.get().getChildAt(0)));
		delete.run();
		idle();
		assertEquals(0, layout.get().getChildCount());
		show.run();
		idle();
		assertEquals(1, layout.get().getChildCount());
		// Recreating builds a new activity, so the layout is read again through the supplier
		// rather than kept from before, and showing must work on the new one.
		controller.recreate();
		show.run();
		idle();
		assertEquals(1, layout.get().getChildCount());
	}

	@Test
	public void revmobBanner_showsOneAtTopUntilDeleted() throws Exception {
		start();
		checkBanner(football::showRevmobLine, football::deleteRevmobLine, () -> football.layoutRevmob, RevMobBanner.class);
	}

	@Test
	public void startAppBanner_showsOneAtBottomUntilDeleted() throws Exception {
		start();
		checkBanner(football::showStartAppLine, football::deleteStartAppLine, () -> football.layoutStartApp, Banner.class);
	}
}
