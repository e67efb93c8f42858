@file:Suppress("UNUSED_PARAMETER")

package br.com.daldadex.iti.recharge.analytics

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The recharge menu's screen view, and an event for the click on each of its three buttons. */
private const val RECHARGE = "Recarga"
private const val MENU = "Menu"

fun rechargeMenuScreenModel(fragment: Fragment) = State(listOf(RECHARGE, MENU))

fun phoneRechargeClickModel(fragment: Fragment) = Event("$RECHARGE:$MENU:celular")

fun transportRechargeClickModel(fragment: Fragment) = Event("$RECHARGE:$MENU:transporte")

fun subscriptionRechargeClickModel(fragment: Fragment) = Event("$RECHARGE:$MENU:assinatura")
