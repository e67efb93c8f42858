package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the instance.
 */
public final class PassportCaptureExperience_MembersInjector implements MembersInjector<PassportCaptureExperience> {

    @Override
    public void injectMembers(PassportCaptureExperience instance) {
        // members are set through the static inject methods
    }
}
