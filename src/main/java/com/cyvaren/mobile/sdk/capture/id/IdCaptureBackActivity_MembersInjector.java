/*
 * Assigns each of IdCaptureBackActivity's three injected fields directly through its own static
 * method. injectMembers does nothing, so the activity receives helper, image storage and capture
 * handler only when those static methods are called, and otherwise the fields keep their null
 * initial values.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.CaptureHandler;
import com.cyvaren.mobile.sdk._internal.CaptureHelper;
import com.cyvaren.mobile.sdk.capture.IImageStorage;

import dagger.MembersInjector;

public final class IdCaptureBackActivity_MembersInjector implements MembersInjector<IdCaptureBackActivity> {

    public static void injectHelper(IdCaptureBackActivity instance, CaptureHelper helper) {
        instance.helper = helper;
    }

    public static void injectImageStorage(IdCaptureBackActivity instance, IImageStorage imageStorage) {
        instance.imageStorage = imageStorage;
    }

    public static void injectCaptureHandler(IdCaptureBackActivity instance, CaptureHandler captureHandler) {
        instance.captureHandler = captureHandler;
    }

    @Override
    public void injectMembers(IdCaptureBackActivity instance) {
        // members are set through the static inject methods
    }
}
