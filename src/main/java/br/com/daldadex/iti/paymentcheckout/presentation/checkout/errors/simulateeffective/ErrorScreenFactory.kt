/*
 * Declares a nested contract for an error screen's title, message and button label.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

interface ErrorScreenFactory {

    interface ErrorScreenTemplateType{
        val title: String
        val message: String
        val buttonLabel: String
    }

}
