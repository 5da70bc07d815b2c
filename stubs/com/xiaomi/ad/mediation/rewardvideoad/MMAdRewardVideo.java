package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): loads one reward video, later, on the main looper;
 * without a network connection the load fails.
 */
public class MMAdRewardVideo {
    private final Context mContext;
    private final String mTagId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MMAdRewardVideo(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        final boolean connected = MiMoNewSdk.isNetworkConnected(mContext);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
                } else {
                    listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.NO_NETWORK));
                }
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
