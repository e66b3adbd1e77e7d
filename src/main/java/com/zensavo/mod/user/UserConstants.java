package com.zensavo.mod.user;

import java.util.concurrent.TimeUnit;

public class UserConstants {

    public static final String ACCOUNT_TYPE = "STANDARD";

    public static final int PASSWORD_MINIMUM_LENGTH = 8;
    
    @Deprecated
    public static final long LEGACY_CACHE_MINIMUM_REFRESH_TIME = TimeUnit.DAYS.toMillis(7);
    /**
     * Fifteen minutes, i.e. 15 * 60 * 1000 = 900000 ms.
     */
    public static final long RCU_CACHE_MINIMUM_REFRESH_TIME = TimeUnit.MINUTES.toMillis(15);

    /** Default yield value to be used in case it's not modified by the user */
    public static final int DEFAULT_YIELD_VALUE = 4;
    /**
     * The array is public and mutable, so callers can change these values for everyone.
     */
    public static final int[] AVAILABLE_YIELD_VALUES = {2,4,6};
}
