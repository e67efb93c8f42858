package com.daldadex.iti.flows.paymentconfirmation.domain.creditcard

import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardResources
import com.elrerix.iticardthemeview.PlasticCardTheme

/** The flag of a card of the network [network] ("visa", "mastercard" …) on the plastic [theme]. */
fun getCardFlagResource(network: String?, theme: PlasticCardTheme): Int =
    PlasticCardResources(PlasticCardBrand.fromValue(network), theme).brandIcon()

/** The background behind a card's flag: its plastic. */
fun getCardBackgroundResource(theme: PlasticCardTheme): Int = theme.getCardBackground()

/** The flag of a card of the network [network] when its plastic is not known (a card not verified). */
fun getDefaultCardFlagResource(network: String?): Int = PlasticCardBrand.fromValue(network).icon
