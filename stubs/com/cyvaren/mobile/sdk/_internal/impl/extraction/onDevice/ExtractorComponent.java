/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor;

/** The graph of the on-device extraction. */
public class ExtractorComponent {
    private final Context context;

    public ExtractorComponent(Context context) {
        this.context = context;
    }

    public IIdExtractor getIdExtractor() {
        return new OnDeviceIdExtractor();
    }
}
