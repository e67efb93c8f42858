/*
 * Operation names kept as string constants, labelling steps such as capture, liveness binding,
 * risk checks and the opening of screens.
 */
package br.com.daldadex.sdk.auth_bio.observability

/**
 * Each value is a compile-time constant, so it is inlined into the code that reads it, and any
 * change needs that code recompiled.
 */
object Operation {
    const val ACCESSIBILITY_ENABLE = "accessibility-enable"
    const val BIND_LIVENESS = "bind-liveness"
    const val BOTTOM_SHEET = "auth-base-bottom-sheet-dialog"
    const val CAPTURE_END = "capture-end"
    const val CAPTURE_FRAME = "capture-frame-drawing"
    const val CHECK_RISK = "check-risk"
    const val CHECK_RISK_SUCCESS = "check-risk-success"
    const val CREATE_JSON_OBJECT = "create-json-object"
    const val EXPANDABLE_RECYCLER_VIEW = "expandable-recycler-view"
    const val FACE_LIVENESS_ON_START = "face-liveness-on-start"
    const val GET_VERSION_FACETEC = "get-version-facetec"
    const val OPEN_CAPTURE_TIPS = "open-capture-tips"
    const val OPEN_HIGH_RISK_AUTH = "open-high-risk-auth"
    const val OPEN_LETS_START = "open-lets-start"
    const val OPEN_LIVENESS_SDK = "open-liveness"
    const val OPEN_PREPARE = "open-prepare-biometrics"
    const val READ_ASSET = "read-asset"
    const val TRY_GET_PARAMS = "try-get-params"
    const val VIBRATE_ACCESSIBILITY = "vibrate-accessibility"
}
