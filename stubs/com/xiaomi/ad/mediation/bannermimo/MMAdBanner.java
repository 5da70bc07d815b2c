package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): loads one banner for the config's container, later, on
 * the main looper; without a network connection the load fails.
 */
public class MMAdBanner {
    private final Context mContext;
    private final String mTagId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MMAdBanner(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        final boolean connected = MiMoNewSdk.isNetworkConnected(mContext);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
                } else {
                    listener.onBannerAdLoadError(new MMAdError(MMAdError.NO_NETWORK));
                }
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
