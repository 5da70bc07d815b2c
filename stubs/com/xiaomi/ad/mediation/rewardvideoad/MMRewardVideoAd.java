package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): a loaded reward video. Showing plays nothing: later, on
 * the main looper, it answers shown, video complete, reward and closed; on a finishing activity
 * it answers an error.
 */
public class MMRewardVideoAd {
    /** A show on an activity that is gone or finishing. */
    public static final int ERROR_SHOW = -2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardVideoAdInteractionListener mListener;

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(final Activity activity) {
        final RewardVideoAdInteractionListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    listener.onAdError(MMRewardVideoAd.this, new MMAdError(ERROR_SHOW));
                    return;
                }
                listener.onAdShown(MMRewardVideoAd.this);
                listener.onAdVideoComplete(MMRewardVideoAd.this);
                listener.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                listener.onAdClosed(MMRewardVideoAd.this);
            }
        });
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }
}
