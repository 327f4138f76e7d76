/*
 * True only when the SIM is ready; a missing telephony service or an absent, locked or not-ready
 * SIM gives false. Needs AppUtils.init first.
 */
package com.pridevio;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    public static boolean hasSimCard() {
        TelephonyManager manager = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
