/*
 * Runs bill extraction inside the shared ExtractActivity flow by injecting a BillExtractor,
 * configuring it from the activity's extraction parameters, and then registering it with the base
 * class.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import android.os.Bundle;

import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.capture.ExtractActivity;

import javax.inject.Inject;

public class BillExtractActivity extends ExtractActivity<BillExtractorResponse> {
    @Inject
    BillExtractor extractor;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Dependencies are injected before the base activity is created
        Injector.getComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate and come before setExtractor, so the extractor has
        // already chosen its KTA or RTTI server and deserializers when the base class receives it.
        extractor.setExtractionParameters(getParameters(savedInstanceState).getExtractionParameters());

        setExtractor(extractor);
    }
}
