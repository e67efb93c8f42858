// Stand-in for the vendor's liveness API callback (com.aware.face_liveness, not served by any registry).
package com.aware.face_liveness.api.interfaces;

import com.aware.face_liveness.api.FaceLiveness;

public interface FeedbackCallback {
    void onFeedbackResultCallback(FeedbackResult feedback);

    class FeedbackResult {
        private FaceLiveness.AutoFeedback feedback;
        private boolean compliant;

        public FaceLiveness.AutoFeedback getFeedback() {
            return feedback;
        }

        public void setFeedback(FaceLiveness.AutoFeedback feedback) {
            this.feedback = feedback;
        }

        public boolean isCompliant() {
            return compliant;
        }

        public void setCompliant(boolean compliant) {
            this.compliant = compliant;
        }
    }
}
