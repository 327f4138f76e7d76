/*
 * Success hook that carries the PackageDetailBean for the privacy URL.
 */
package com.pridevio;

import com.fenmevel.core.model.PackageDetailBean;

public interface PrivacyUrlListener {
    void onSuccessPrivacyUrl(PackageDetailBean bean);
}
