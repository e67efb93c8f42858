// Stand-in for the vendor's liveness API presenter (com.aware.face_liveness, not served by any
// registry): the screen's lifecycle calls that the host forwards to the liveness view.
package com.aware.face_liveness.api.interfaces;

import android.app.Activity;

import com.aware.face_liveness.api.exceptions.FaceLivenessException;

public interface LivenessPresenter {
    void onCreateView(Activity host) throws FaceLivenessException;

    void onStart();

    void onResume() throws FaceLivenessException;

    void onPause() throws FaceLivenessException;

    void onDestroy();
}
