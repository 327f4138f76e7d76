/*
 * View hook that receives a PackageDetailBean so it can add its privacy URL.
 */
package com.pridevio;

import com.fenmevel.core.model.PackageDetailBean;

public interface PrivacyUrlView {
    void addPrivacyUrl(PackageDetailBean packageDetailBean);
}
