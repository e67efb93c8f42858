package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.defender

/** The send button of the defence, enabled by ChargeBackDefenderStatusButtonUtil. */
interface StatusEnableButton {
    fun setButtonEnabled(enabled: Boolean)
}
