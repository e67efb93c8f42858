// Stand-in for the native root-detection library of the security SDK (rc.itau.In), which no
// registry serves. The check lives in native code that this build does not ship: calling it
// raises UnsatisfiedLinkError, which its caller (SDKSecBridge.checkRoot) handles.
package rc.itau;

public final class In {

    /**
     * @param packageName the app's package
     * @return the root state the native check finds
     */
    public native int c(String packageName);
}
