// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry).
// Declared in the order the liveness view maps feedback by ordinal.
package com.aware.video;

public enum AutocaptureFeedback {
    UNKNOWN, COMPLIANT_IMAGE, CAPTURE_IMAGE, NOT_EVALUATED, NO_FACE_DETECTED, MULTIPLE_FACES_DETECTED,
    INVALID_POSE, FACE_TOO_FAR, FACE_TOO_CLOSE, FACE_ON_LEFT, FACE_ON_RIGHT, FACE_TOO_HIGH, FACE_TOO_LOW,
    INSUFFICIENT_LIGHTING, LIGHT_TOO_BRIGHT
}
