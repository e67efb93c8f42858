/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.resources;

import android.content.Context;

/** The SDK's texts, read from the application's string resources by name. */
public class ResourceLoader {
    /** The string resource of that name, or the name itself when the application has none. */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }
}
