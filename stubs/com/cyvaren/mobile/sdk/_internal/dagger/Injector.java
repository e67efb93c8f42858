/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.dagger;

import android.content.Context;
import com.cyvaren.mobile.sdk.capture.bill.BillExtractActivity;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractActivity;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureActivity;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureBackActivity;
import com.cyvaren.mobile.sdk.capture.passport.PassportExtractActivity;

public class Injector {
    public static Object getInstance(Context get) {  // FIXME return type Object/*chained*/
        // FIXME body
        return null;
    }
    public static Object getComponent(BillExtractActivity thisValue) {  // FIXME return type Object/*chained*/
        // FIXME body
        return null;
    }
    public static Object getComponent(IdCaptureActivity thisValue) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public static Object getComponent(IdCaptureBackActivity thisValue) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public static Object getComponent(Context context) {  // FIXME return type Object/*chained*/
        // FIXME body
        return null;
    }
    public static Object get(PassportExtractActivity thisValue) {  // FIXME return type Object/*chained*/
        // FIXME body
        return null;
    }
    public static Object from(CheckExtractActivity thisValue) {  // FIXME return type Object/*chained*/
        // FIXME body
        return null;
    }
    public static Object from(Context context) {  // FIXME return type Object/*chained*/
        // FIXME body
        return null;
    }
}
