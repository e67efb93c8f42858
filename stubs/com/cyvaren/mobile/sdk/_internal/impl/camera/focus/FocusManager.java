/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;

public class FocusManager {
    public Object firstCamera;  // Object/*?*/
    public Object secondCamera;  // Object/*?*/
    public Object thirdCamera;  // Object/*?*/
    public Object engine;  // Object/*?*/
    private final IBus get;
    private final FocusCallbacks get2;
    public FocusManager(IBus get, FocusCallbacks get2) {
        this.get = get;
        this.get2 = get2;
    }
}
