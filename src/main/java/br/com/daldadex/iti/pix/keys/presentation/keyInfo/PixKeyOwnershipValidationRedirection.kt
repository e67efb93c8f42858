/*
 * Declares navigation to the ownership validation and confirmation steps.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

interface PixKeyOwnershipValidationRedirection {
    fun redirectToOwnershipValidation()
    fun redirectToOwnershipConfirmation()
}
