/* Stand-in for the generated member injector of the vendor ID-capture SDK's KtaJsonCheck (no registry serves it). */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;

public final class KtaJsonCheck_MembersInjector {
    public static void injectJsonExactionHelper(KtaJsonCheck instance, IJsonExactionHelper helper) {
        instance.jsonExactionHelper = helper;
    }
}
