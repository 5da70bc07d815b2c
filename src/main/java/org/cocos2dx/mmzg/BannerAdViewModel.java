/*
 * Loads and shows one banner ad at a time inside a container found in the activity's bottom view.
 * init must run first, because loadAd and destroyAd use the container and loader it sets without
 * checking them. loadAd clears any current banner, requests one into a 600 by 90 view, and shows
 * the first ad returned. destroyAd releases the ad and empties the container.
 */
package org.cocos2dx.mmzg;

import android.util.Log;
import android.view.ViewGroup;

import com.qimo.mmzg.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAdViewModel {
    private AppActivity mActivity;
    private MMAdBanner mAdBanner;
    /**
     * The banner currently held; null before the first load and after destroyAd.
     */
    private MMBannerAd mBannerAd;
    private ViewGroup mContainer;
    private final static String AD_TAG_ID = "YOUR_BANNER_AD_TAG_ID";

    public void init(AppActivity activity) {
        mActivity = activity;
        mContainer = mActivity.getBottomView().findViewById(R.id.view_ad_container);
        mAdBanner = new MMAdBanner(mActivity, AD_TAG_ID);
        mAdBanner.onCreate();
    }

    public void loadAd() {
        mContainer.removeAllViews();
        // Releases the previous banner before loading, so at most one is held at a time.
        destroyAd();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(mActivity);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty list shows nothing, and load errors are ignored, so a failed
                // request leaves the container empty.
                if (ads != null && !ads.isEmpty()) {
                    mBannerAd = ads.get(0);
                    showAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {

            }
        });
    }

    public void showAd() {
        // Expects mBannerAd to be set, as it is when reached from onBannerAdLoaded.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow(){
                Log.e("banner", "onAdshow");
            }

            @Override
            public void onAdDismissed() {
                Log.e("banner", "onAdDismissed");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMsg) {
                Log.e("banner", "onAdRenderFail code=" + errorCode + " msg= " + errorMsg);
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    public void destroyAd() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        
        mContainer.removeAllViews();
    }
}
