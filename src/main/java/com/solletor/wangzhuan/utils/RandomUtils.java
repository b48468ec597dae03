/*
 * Coin flip on a shared Random: isShowAd is true about half the time.
 */
package com.solletor.wangzhuan.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    public static boolean isShowAd() {
        return random.nextBoolean();
    }
}
