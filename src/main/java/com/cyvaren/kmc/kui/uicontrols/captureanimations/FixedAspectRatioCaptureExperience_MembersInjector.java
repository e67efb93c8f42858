package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the instance.
 */
public final class FixedAspectRatioCaptureExperience_MembersInjector implements MembersInjector<FixedAspectRatioCaptureExperience> {

    @Override
    public void injectMembers(FixedAspectRatioCaptureExperience instance) {
        // members are set through the static inject methods
    }
}
