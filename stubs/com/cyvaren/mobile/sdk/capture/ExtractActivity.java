/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.kmc.ken.engines.data.Image;
import android.os.Bundle;
public class ExtractActivity<T> {
    public void onCreate(Bundle savedInstanceState) {
        // FIXME body (overridden in BillExtractActivity.java)
        
    }
    public void onCreate(Bundle savedInstanceState) {
        // FIXME body (overridden in PassportExtractActivity.java)
        
    }
    public void onCreate(Bundle savedState) {
        // FIXME body (overridden in CheckExtractActivity.java)
        
    }
    public void onImageCaptured(Image image) {
        // FIXME body (overridden in CheckExtractActivity.java)
        
    }
}
