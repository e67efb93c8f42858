/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice;

import org.ksoap2.repackaged.serialization.SoapObject;

/** A scan destination (shortcut) of the capture server, as its SOAP answer lists it. */
public class WscDestination {
    private String name;
    private String displayName;
    private String shortcutName;
    private int shortcutTypeOrdinal;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getShortcutName() {
        return shortcutName;
    }

    public int getShortcutTypeOrdinal() {
        return shortcutTypeOrdinal;
    }

    public static WscDestination fromSoapObject(SoapObject value) {
        WscDestination destination = new WscDestination();
        destination.name = value.getPropertySafelyAsString("name", "");
        destination.displayName = value.getPropertySafelyAsString("displayName", destination.name);
        destination.shortcutName = value.getPropertySafelyAsString("shortcutName", "");
        destination.shortcutTypeOrdinal = Integer.parseInt(value.getPropertySafelyAsString("shortcutTypeOrdinal", "0"));
        return destination;
    }
}
