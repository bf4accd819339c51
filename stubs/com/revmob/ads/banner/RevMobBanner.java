/* Stand-in for RevMob's banner: a plain blue bar the size of a phone banner, no ad. */
package com.revmob.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class RevMobBanner extends View {
	public RevMobBanner(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		// A blank blue 320 by 50 dp view; a real banner loads and draws an ad.
		setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
		setBackgroundColor(Color.BLUE);
	}
}
