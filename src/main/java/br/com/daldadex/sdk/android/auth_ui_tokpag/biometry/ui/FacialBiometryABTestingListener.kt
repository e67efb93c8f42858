package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui

/**
 * Told (by the activity that shows the facial biometry) when the camera permission's explanation
 * and refusal dialogs open and are acted on, for the A/B test of their texts.
 */
interface FacialBiometryABTestingListener {
    fun onInitialOpen()
    fun onInitialAction()
    fun onRefusalOpen()
    fun onRefusalAction()
}
