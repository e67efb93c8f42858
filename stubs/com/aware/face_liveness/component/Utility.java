// Stand-in for the vendor's liveness support library (com.aware.face_liveness, not served by any
// registry): it holds no native code, so there is nothing for initlib to load.
package com.aware.face_liveness.component;

public class Utility {
    public void initlib() {
    }
}
