/*
 * Each invocation looks up the shimmer placeholder layout for address confirmation in the activity
 * and returns null when it is missing.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.features.creditcard.R

internal class ShimmerConfirmAddressLookup(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<ShimmerFrameLayout?> {
    override fun invoke(): ShimmerFrameLayout? =
        activity.findViewById<ShimmerFrameLayout>(R.id.shimmerConfirmAddress)
}
