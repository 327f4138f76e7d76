/*
 * Looks up a resource id by type and name inside the context's own package.
 */
package com.pridevio.sdk.utils;

import android.content.Context;

/**
 * @Desc : 按名字取资源id，找不到时为0
 */
public class MappingDerUtil {
    public static int getResource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
