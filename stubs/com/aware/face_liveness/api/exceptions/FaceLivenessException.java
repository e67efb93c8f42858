// Stand-in for the vendor's liveness API exception (com.aware.face_liveness, not served by any registry).
package com.aware.face_liveness.api.exceptions;

public class FaceLivenessException extends Exception {

    public enum ErrorCode {
        InvalidProperty, InvalidApi, WorkflowInvalid, WorkflowInProgress, ClassifierDataFileNotFound,
        InvalidKey, InvalidEncryptionType, CouldNotCreateServerPackage, InsufficientCameraPermission,
        ApiNotBound, CameraInUse, FeedbackCallbackNotSet, WorkflowStateCallbackNotSet
    }

    public final ErrorCode errorCode;

    public FaceLivenessException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
