/*
 * Enumerates three confirmation states: idle, OK, and not OK.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.confirm

internal enum class ConfirmPasswordEnum {
    CONFIRM_IDLE,
    CONFIRM_OK,
    CONFIRM_NOT_OK,
}
