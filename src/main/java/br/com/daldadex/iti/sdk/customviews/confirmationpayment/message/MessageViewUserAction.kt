/*
 * Two enum constants with no fields or behavior beyond names.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.message

internal enum class MessageViewUserAction() {
    MESSAGE_INSERT,
    MESSAGE_RESPONSE
}
