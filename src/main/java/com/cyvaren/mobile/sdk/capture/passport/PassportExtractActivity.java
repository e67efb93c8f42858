/*
 * Activity that runs passport extraction. It injects a PassportExtractor, lets the base
 * ExtractActivity set up, then gives the extractor its PassportParameters and registers it with
 * the base class.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.os.Bundle;

import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.capture.ExtractActivity;

import javax.inject.Inject;

public class PassportExtractActivity extends ExtractActivity<PassportExtractorResponse> {

    @Inject
    PassportExtractor passportExtractor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that passportExtractor is non-null by the time it is configured
        // below.
        Injector.getComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        // getParameters must return PassportParameters here, or the cast throws
        // ClassCastException.
        passportExtractor.setParameters((PassportParameters) getParameters(savedInstanceState));
        setExtractor(passportExtractor);
    }
}
