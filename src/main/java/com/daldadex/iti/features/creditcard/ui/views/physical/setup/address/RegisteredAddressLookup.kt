/*
 * Looks up the registered-address text view in the activity on every call and yields null when the
 * view cannot be found.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import android.widget.TextView
import com.daldadex.iti.features.creditcard.R

internal class RegisteredAddressLookup(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<TextView?> {
    override fun invoke(): TextView? = activity.findViewById<TextView>(R.id.tvRegisteredAddressConfirmAddress)
}
