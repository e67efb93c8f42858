// Stand-in for the vendor's liveness API types (com.aware.face_liveness, not served by any registry):
// the settings tags, feedback values, initialization results and encryption types its callers name.
package com.aware.face_liveness.api;

public interface FaceLiveness {

    /** Declared in the order the callers switch on: 0 string, 1-4 booleans and 2, 5 doubles. */
    enum PropertyTag {
        LICENSE,
        CHECK_PHONE_POSITION,
        TIMEOUT,
        PREPROCESS_FRAMES,
        CAPTURE_IMAGE,
        EYE_SEPARATION
    }

    enum StaticPropertyTag {
        PREFACE_MODEL
    }

    enum AutoFeedback {
        OFF, NO_FACE_DETECTED, COMPLIANT_IMAGE, MULTIPLE_FACES_DETECTED, INVALID_POSE, FACE_TOO_FAR,
        FACE_TOO_CLOSE, FACE_ON_LEFT, FACE_ON_RIGHT, FACE_TOO_HIGH, FACE_TOO_LOW, INSUFFICIENT_LIGHTING,
        LIGHT_TOO_BRIGHT, TOO_MUCH_BLUR, SMILE_PRESENT, FOREHEAD_COVERING, BACKGROUND_TOO_BRIGHT,
        BACKGROUND_TOO_DARK, LEFT_EYE_CLOSED, RIGHT_EYE_CLOSED, LEFT_EYE_OBSTRUCTED, RIGHT_EYE_OBSTRUCTED,
        HEAVY_FRAMES, GLARE, DARK_GLASSES, FACIAL_SHADOWING, UNNATURAL_LIGHTING_COLOR
    }

    enum InitializationError {
        NO_ERROR,
        INTERNAL_INIT_ERROR,
        LICENSE_EXPIRATION_ERROR,
        ASSET_LOAD_ERROR,
        COULD_NOT_LOAD_PROFILE
    }

    enum EncryptionType {
        RSA_AES_256_CBC,
        AES_256_CBC
    }

    interface LivenessInitializaionPresenter {
        void onInitializationComplete(InitializationError error);
    }
}
