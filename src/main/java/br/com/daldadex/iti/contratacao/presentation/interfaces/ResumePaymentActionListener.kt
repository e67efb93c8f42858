package br.com.daldadex.iti.contratacao.presentation.interfaces

/** What a resume-payment summary tells its screen: whether the screen's main button may go on. */
interface ResumePaymentActionListener {
    fun setButtonEnabled(isEnabled: Boolean)
}
