/*
 * Groups module-internal compile-time constants: small integer codes, string keys, a date pattern
 * and message texts. Each is a const val, so its value is inlined wherever it is used, and
 * changing one means every user must be recompiled.
 */
package br.com.daldadex.sdk.auth_bio.common

internal object Constants {
    const val NOT_SENT = "not sent"

    /**
     * These integers, together with 99 further down, are all distinct from one another.
     */
    const val ANIMATION_UP = 1
    const val ANIMATION_DOWN = 2
    const val ANIMATION_LEFT = 3
    const val ANIMATION_RIGHT = 4
    const val IS_PJ = 5
    const val IS_CARD = 6

    const val EXTRA_IS_AUTHENTICATION = "authentication"
    const val EXTRA_IS_FRAUD = "is_fraud"
    const val EXTRA_IS_LEGACY_CAPTURE = "isLegacyCapture"
    const val LEGACY_DECLINE_BUTTON_ARG = "hideDeclineButton"

    /**
     * SimpleDateFormat-style pattern with two-digit day and month and a four-digit year, separated
     * by slashes.
     */
    const val DATE_FORMAT = "dd/MM/yyyy"
    const val HOUR_FORMAT = ""
    const val RSA = ""

    const val FROM_CHECK_RISK = "fromCheckRisk"
    const val EXTRA_BIO_REGISTER_RESULT = "bioRegisterResult"
    const val CODE_BIO_REGISTER_RESULT = 610
    const val NO_MORE_ATTEMPTS = "No more Attemps"
    const val FACIAL_CAPTURE_FRAGMENT_INSTANCE = "facialCaptureFragmentInstance"
    const val CLIENT_ID: String = ""
    const val INVALID_TOKEN_MESSAGE: String = "Token inválido"
    const val NULLABLE_PARAMS = "nullable params"
    const val ACCESSIBILITY_LINK_ROLE_NAME = "Link"

    // ERROR TYPE CONSTANTS
    const val NO_PERMISSION_ERROR = "blocked_transaction_no_camera_permission"

    const val EXTRA_IS_APPROVED_MATCH: String = "approvedMatch"

    const val ANIMATION_HOLD = 99
}
