package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): a loaded banner. Shown, it is a plain solid-coloured
 * view of the config's view size in the config's banner container.
 */
public class MMBannerAd {
    private final MMAdConfig mConfig;
    private View mView;

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = mConfig.getBannerContainer();
        mView = new View(container.getContext());
        mView.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(mView, new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            mConfig.getBannerContainer().removeView(mView);
            mView = null;
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);

        void onAdClicked();
    }
}
