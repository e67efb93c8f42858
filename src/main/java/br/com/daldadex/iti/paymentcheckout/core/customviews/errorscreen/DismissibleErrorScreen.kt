package br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen

/**
 * Interface that enables a custom error screen to be dismissed programmatically.
 */
interface DismissibleErrorScreen {

    /**
     * Dismisses the custom error screen.
     */
    fun dismiss()
}
