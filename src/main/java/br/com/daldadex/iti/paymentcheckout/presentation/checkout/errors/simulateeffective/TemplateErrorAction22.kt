/*
 * Displays the template built from the type's title and button label, then immediately runs the
 * factory's dismiss action created for the stored context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.content.Context

internal class TemplateErrorAction22(private val type: ErrorScreenFactory.ErrorScreenTemplateType, private val context: Context) :
()
-> Unit {
    override fun invoke() {
        PaymentSimulateEffectiveErrorFactory.showTemplate(type.title, type.buttonLabel)
        PaymentSimulateEffectiveErrorFactory.dismissAction(context).invoke()
    }
}
