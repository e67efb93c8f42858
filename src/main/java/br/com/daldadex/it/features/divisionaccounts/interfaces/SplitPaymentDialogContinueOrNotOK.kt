package br.com.daldadex.it.features.divisionaccounts.interfaces

/**
 * Interact with the user after choosing the button
 * "OK" in alert
 *
 */
interface SplitPaymentDialogContinueOrNotOK {
    fun creatorStateB()
}
