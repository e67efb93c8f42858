package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the view.
 */
public final class LicenseOverlayView_MembersInjector implements MembersInjector<LicenseOverlayView> {

    @Override
    public void injectMembers(LicenseOverlayView instance) {
        // members are set through the static inject methods
    }
}
