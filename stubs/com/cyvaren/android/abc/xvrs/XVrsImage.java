/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.xvrs;

/** An image held by the native image engine; its handle is 0 when the engine holds none. */
public class XVrsImage {
    private long handle;

    public long getHandle() {
        return handle;
    }
}
