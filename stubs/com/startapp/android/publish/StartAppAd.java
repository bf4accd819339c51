/* Stand-in for StartApp's ad object: holds nothing, since it is built before its activity starts. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	/**
	 * The context is ignored, while the real class uses it to load ads.
	 */
	public StartAppAd(Context context) {
	}
}
