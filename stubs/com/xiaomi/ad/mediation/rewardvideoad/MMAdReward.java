// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: the reward that a watched ad earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
