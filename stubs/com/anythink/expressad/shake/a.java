package com.anythink.expressad.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

// Stand-in for the ad library (outside code). Shake support: whether the device has an accelerometer.
public class a {
    private static final a a = new a();

    public static a a() { return a; }

    public boolean b() {
        Context context = com.anythink.core.common.b.n.a().f();
        SensorManager sm = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }
}
