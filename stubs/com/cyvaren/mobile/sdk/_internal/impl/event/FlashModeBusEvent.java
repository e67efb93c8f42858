/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.data.Flash;

/** The flash mode was changed. */
public class FlashModeBusEvent {
    public final Flash flash;

    public FlashModeBusEvent(Flash flash) {
        this.flash = flash;
    }
}
