package br.com.daldadex.iti.feature.ui.dialog

/** Told when the negative feedback sheet is dismissed. */
interface NegativeFeedbackDialogListener {
    fun onDismiss()
}
