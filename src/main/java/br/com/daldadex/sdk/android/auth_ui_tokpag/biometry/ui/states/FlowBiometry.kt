package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.states

/** Whether the facial biometry authenticates a transaction or not. */
enum class FlowBiometry {
    TRANSACTIONAL,
    NON_TRANSACTIONAL
}
