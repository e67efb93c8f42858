package com.daldadex.iti.features.onboarding.phone.dialog

/**
 * Callbacks for the resend dialog's choices: SMS, WhatsApp, edit phone, receive by SMS.
 */
interface ResendCodeDialogListener {
    fun onResendSmsClicked()
    fun onResendWhatsAppClicked()
    fun onEditPhoneClicked()
    fun onReceiveBySmsClicked()
}
