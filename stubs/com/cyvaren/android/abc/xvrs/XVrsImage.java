/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.xvrs;

public class XVrsImage {
    private Object handle;
    public Object getHandle() {  // FIXME return type Object/*?*/
        return handle;
    }
}
