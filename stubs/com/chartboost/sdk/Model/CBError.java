/* Stand-in for the Chartboost SDK's errors: the kinds its delegate hears. */
package com.chartboost.sdk.Model;

public class CBError {
	/**
	 * Only one kind here; the real SDK has more.
	 */
	public enum CBImpressionError { NO_AD_FOUND }

	public enum CBClickError { }
}
