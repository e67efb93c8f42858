/*
 * A shared contract so that the factory can return either screen type.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors

import androidx.fragment.app.FragmentManager

internal interface WrappedCheckoutErrorScreen {
    fun show(fragmentManager: FragmentManager, tag: String?)
}
