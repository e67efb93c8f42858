/*
 * Nine constants, one for each error outcome a fingerprint reading can report; they carry no data,
 * so callers tell them apart by identity alone.
 */
package br.com.daldadex.sdk.android.fingerprintcore;

/** Why a fingerprint reading ended in error. */
public enum ItauFingerprintExceptionResult {
    STATUS_TIMEOUT,
    STATUS_AUTHENTIFICATION_FAILED,
    STATUS_SENSOR_ERROR,
    STATUS_USER_CANCELLED,
    STATUS_QUALITY_FAILED,
    STATUS_BUTTON_PRESSED,
    STATUS_OPERATION_DENIED,
    STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE,
    UNEXPECTED
}
