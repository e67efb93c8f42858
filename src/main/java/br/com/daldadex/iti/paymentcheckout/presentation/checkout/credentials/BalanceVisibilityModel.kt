package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import br.com.daldadex.iti.paymentcheckout.R

/**
 * The balance visibility model that contains all variation need to your method [View]
 *
 * @property [label] the label to be shown
 * @property [isVisible] whether the balance is visible
 */
data class BalanceVisibilityModel(
    val label: String = "",
    val isVisible: Boolean = false
) {

    /**
     * Provide your own available icon that depends of visibility state
     */
    val iconRes: Int
        get() = if (isVisible) {
            // While the balance is visible the icon is the "off" one, so it shows the inverse of
            // the current state; contentDescriptionRes is inverted the same way, so keep the two
            // paired.
            R.attr.ids_icon_visibilityOff_base
        } else {
            R.attr.ids_icon_visibilityOn_base
        }

    /**
     * Provide your own available content description that depends of visibility state
     */
    val contentDescriptionRes: Int
        get() = if (isVisible) {
            R.string.payment_checkout_credentials_hidden_balance_content_description
        } else {
            R.string.payment_checkout_credentials_visible_balance_content_description
        }

    /**
     * Provide your own available content description to accessibility announcement
     * that depends of visibility state
     */
    val announcementRes: Int
        get() = if (isVisible) {
            // Unlike the icon and content description, the announcement matches the current state
            // rather than its inverse.
            R.string.payment_checkout_credentials_visible_balance_content_announcement
        } else {
            R.string.payment_checkout_credentials_hidden_balance_content_announcement
        }
}
