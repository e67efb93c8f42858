package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import dagger.MembersInjector;

/**
 * Has no injection methods, so it sets nothing on the view.
 */
public final class DocumentBaseOverlayView_MembersInjector implements MembersInjector<DocumentBaseOverlayView> {

    @Override
    public void injectMembers(DocumentBaseOverlayView instance) {
        // members are set through the static inject methods
    }
}
