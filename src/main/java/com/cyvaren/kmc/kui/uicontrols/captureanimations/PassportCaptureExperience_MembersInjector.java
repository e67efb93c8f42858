package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the instance.
 */
public final class PassportCaptureExperience_MembersInjector implements MembersInjector<PassportCaptureExperience> {
}
