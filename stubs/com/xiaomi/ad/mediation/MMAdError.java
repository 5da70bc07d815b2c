package com.xiaomi.ad.mediation;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): why an ad failed.
 */
public class MMAdError {
    /** A load without a network connection. */
    public static final int NO_NETWORK = -1;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
