// Stand-in for the Unity Ads service: no ad is fetched or shown. It keeps the listener that
// init gives, reports an ad as fetched at once, and reports each show as shown and hidden.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
	private static IUnityAdsListener listener;

	public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		listener.onFetchCompleted();
	}

	public static boolean canShow() {
		return listener != null;
	}

	public static boolean show() {
		listener.onShow();
		listener.onHide();
		return true;
	}
}
