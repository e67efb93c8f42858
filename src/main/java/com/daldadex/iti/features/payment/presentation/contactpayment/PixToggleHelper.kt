/*
 * Fills a TransferContactView with a title, subtitle, content description and optional icon,
 * choosing the resources by whether the transfer goes via Pix.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import com.daldadex.iti.core.extensions.resolveString
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.presentation.contactpayment.widgets.TransferContactView

class PixToggleHelper {

    fun bindView(
        view: TransferContactView,
        TransferViaPix: Boolean,
        isPix : Boolean
    ){
        // The text depends only on TransferViaPix; isPix matters only for the icon.
        val (titleRes, subtitleRes, contentDescriptionRes) = getTextResources(TransferViaPix)
        view.setup(
            view.resolveString(titleRes),
            view.resolveString(subtitleRes),
            view.resolveString(contentDescriptionRes),
            getIconResource(TransferViaPix, isPix)
        )
    }

    private fun getIconResource(TransferViaPix: Boolean, isPix: Boolean): Int? {
        // Example: TransferViaPix false gives no icon whatever isPix is. TransferViaPix true gives
        // ic_transfer_new_contact_pf when isPix is true and ic_transfer_new_contact_pj when it is
        // false.
        return if (!TransferViaPix) {
            null
        } else if (isPix) {
            R.drawable.ic_transfer_new_contact_pf
        } else {
            R.drawable.ic_transfer_new_contact_pj
        }
    }

    /**
     * The triple's order is title, subtitle, content description, matching the destructuring in
     * bindView.
     */
    private fun getTextResources(TransferViaPix: Boolean): Triple<Int, Int, Int> {
        return if (TransferViaPix) {
            Triple(
                R.string.payment_transfer_contact_pix_title,
                R.string.payment_transfer_contact_pix_subtitle,
                R.string.payment_transfer_contact_pix_content_description
            )
        } else {
            Triple(
                R.string.digit_agency_and_account,
                R.string.transfer_to_another_institutions,
                R.string.acs_button_register_outher_institution
            )
        }
    }

}
