package com.anythink.core.api;

// Stand-in for the reward-video ad SDK (outside code).
public class AdError {
    private final String a, b;

    public AdError(String code, String desc) {
        a = code;
        b = desc;
    }

    public String getFullErrorInfo() { return "code:" + a + ", desc:" + b; }
}
