// Stand-in for the Unity Ads listener: the ad service is not part of this project and is not
// rebuilt here. It holds only the callbacks that Settings implements.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);
}
