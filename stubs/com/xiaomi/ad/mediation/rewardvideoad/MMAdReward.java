package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): the reward that a watched video grants.
 */
public class MMAdReward {
}
