package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the instance.
 */
public final class SelfieBaseCaptureExperience_MembersInjector implements MembersInjector<SelfieBaseCaptureExperience> {

    @Override
    public void injectMembers(SelfieBaseCaptureExperience instance) {
        // members are set through the static inject methods
    }
}
