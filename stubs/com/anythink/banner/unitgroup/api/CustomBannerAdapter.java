package com.anythink.banner.unitgroup.api;

import com.anythink.core.common.f.ay;

// Stand-in for the ad library (outside code). Banner adapter holding its unit-group info.
public class CustomBannerAdapter {
    public ay a;

    public ay getUnitGroupInfo() { return a; }
}
