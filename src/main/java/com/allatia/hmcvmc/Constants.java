/*
 * Shared enums and string keys; POST_TYPE selects which request branch AsyncHttp runs.
 */
package com.allatia.hmcvmc;

public class Constants {
    public enum RECHARGE_TYPE {
        mobileRecharge, DTHRecharge, postPaidRecharge
    }

    public enum POST_TYPE {
        GET, POST, POST_WITH_IMAGE
    }

    public static final String RECHARGE = "recharge";
    public static final String CIRCLE = "circle";
}
