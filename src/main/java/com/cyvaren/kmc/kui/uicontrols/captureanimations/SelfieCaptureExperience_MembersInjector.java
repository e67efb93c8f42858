package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the instance.
 */
public final class SelfieCaptureExperience_MembersInjector implements MembersInjector<SelfieCaptureExperience> {

    @Override
    public void injectMembers(SelfieCaptureExperience instance) {
        // members are set through the static inject methods
    }
}
