/* Stand-in for StartApp's banner: a plain green bar the size of a phone banner, no ad. */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class Banner extends View {
	public Banner(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		// A blank green 320 by 50 dp view; a real banner loads and draws an ad.
		setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
		setBackgroundColor(Color.GREEN);
	}
}
