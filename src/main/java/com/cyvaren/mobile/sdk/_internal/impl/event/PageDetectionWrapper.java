/*
 * Forwards page-detection results from the bus to a page-detection listener. Results whose
 * detected flag is false are skipped, so a result built with no arguments never reaches the
 * listener. Listener exceptions go to handleException.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.PageDetectionEvent;
import com.cyvaren.kmc.kui.uicontrols.PageDetectionListener;
import com.squareup.otto.Subscribe;

public final class PageDetectionWrapper extends ListenerWrapper<PageDetectionListener> {

    protected PageDetectionWrapper() {
        super(null, null);
    }

    @Subscribe
    public void onPageDetected(PageDetectionResult result) {
        try {
            if (result.detected) {
                listener.onPageDetected(new PageDetectionEvent(this, result.bitmap, result.boundingTetragon));
            }
        } catch (Exception e) {
            handleException(e);
        }
    }
}
