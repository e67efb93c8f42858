/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice;

import org.ksoap2.repackaged.serialization.SoapObject;

public class WscDestination {
    private Object shortcutName;
    public Object getShortcutName() {  // FIXME return type Object/*?*/
        return shortcutName;
    }
    private Object shortcutTypeOrdinal;
    public Object getShortcutTypeOrdinal() {  // FIXME return type Object/*?*/
        return shortcutTypeOrdinal;
    }
    private Object name;
    public Object getName() {  // FIXME return type Object/*?*/
        return name;
    }
    public static Object fromSoapObject(SoapObject value) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
}
