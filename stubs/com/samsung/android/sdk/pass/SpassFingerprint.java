// Stand-in for Samsung's Pass SDK (com.samsung.android.sdk.pass), which no registry here serves: the
// members the fingerprint core calls. Without Samsung's fingerprint service no identification ever
// runs, so there is nothing to cancel and no guide for a poor-quality reading.
package com.samsung.android.sdk.pass;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public void cancelIdentify() {
    }

    public String getGuideForPoorQuality() {
        return null;
    }
}
