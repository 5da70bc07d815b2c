package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): what an ad load asks for.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private ViewGroup mBannerContainer;
    private Activity mBannerActivity;
    private Activity mRewardVideoActivity;

    public void setBannerContainer(ViewGroup container) {
        mBannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return mBannerContainer;
    }

    public void setBannerActivity(Activity activity) {
        mBannerActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        mRewardVideoActivity = activity;
    }
}
