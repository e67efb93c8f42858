/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import android.content.Context;

public class LocalProjectProvider {
    private final Context context;
    public LocalProjectProvider(Context context) {
        this.context = context;
    }
}
