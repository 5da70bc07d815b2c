/*
 * Loads a full-screen reward video ad, shows it as soon as it arrives and tells the JavaScript
 * side whether the reward was earned. requestAd starts a load. The listener then stores the ad and
 * calls showAd, or on any load failure records an error and calls the script's fail hook on the GL
 * thread. The interaction listener reports success at most once per request, through the isReward
 * flag that requestAd resets. init must run before requestAd, because it creates the loader.
 */
package org.cocos2dx.mmzg;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoAdViewModel {

    private static String AD_TAG_ID = "YOUR_REWARD_VIDEO_AD_TAG_ID";

    /**
     * Holds the ad between the load callback and showAd. LiveData.setValue must be called on the
     * main thread.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;
    private AppActivity mActivity;
    /**
     * Set by whichever of onAdVideoComplete or onAdReward fires first, so success is sent only
     * once.
     */
    private boolean isReward = false;

    public void init(AppActivity activity) {
        mActivity = activity;
        mAdRewardVideo = new MMAdRewardVideo(mActivity.getApplication(), AD_TAG_ID);
        mAdRewardVideo.onCreate();
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            if (ad != null) {
                mAd.setValue(ad);
                showAd();
            } else {
                // A null ad counts as a load failure with code -100, and the script gets the same
                // fail call as for a real error.
                mAdError.setValue(new MMAdError(-100));
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.callJsRewardVideoFail()");
                    }
                });
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.callJsRewardVideoFail()");
                }
            });
        }
    };

    public void requestAd() {
        isReward = false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Requests 5 of the reward named below for a fixed user id; the script learns only success
        // or failure, not the count.
        adConfig.rewardCount = 5;

        adConfig.rewardName = "金币";
        adConfig.userId = "cat12346";
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    public void showAd() {
        // Expects mAd to hold an ad, as it does when reached from onRewardVideoAdLoaded; the
        // listener is attached before showAd is called.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener(){
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                // Drops the stored ad once it is shown, so each loaded ad is shown once.
                mAd.setValue(null);
                Log.e("video", "onAdShown");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.e("video", "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.e("video", "onAdError" + error.toString());
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.callJsRewardVideoFail()");
                    }
                });
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.e("video", "onAdVideoComplete");

                // For example, if complete arrives and then reward, the first sends success and
                // the second returns here.
                if (isReward) {
                    return;
                }

                isReward = true;
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.callJsRewardVideoSuccess()");
                    }
                });
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.e("video", "onAdClosed");
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.e("video", "onAdReward");

                if (isReward) {
                    return;
                }

                isReward = true;
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.callJsRewardVideoSuccess()");
                    }
                });
            }


        });
        mAd.getValue().showAd(mActivity);
    }
}
