// Stand-in for the vendor's liveness API callback (com.aware.face_liveness, not served by any registry).
package com.aware.face_liveness.api.interfaces;

public interface WorkflowStateCallback {
    enum WorkflowState {
        PREPARING, DEVICE_IN_POSITION, HOLD_STEADY, EVENT, COMPLETE, TIMEDOUT, ABORT, SENSOR_ERROR
    }

    void workflowStateCallback(WorkflowState state, String info);
}
