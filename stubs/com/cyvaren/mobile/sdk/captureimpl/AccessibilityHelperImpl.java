/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper;

import javax.inject.Inject;

public class AccessibilityHelperImpl extends AccessibilityHelper {
    @Inject
    public AccessibilityHelperImpl() {
    }
}
