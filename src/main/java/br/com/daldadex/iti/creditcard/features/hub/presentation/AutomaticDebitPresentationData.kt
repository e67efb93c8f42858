/*
 * Resolves, for one automatic debit state, the ids of its text style, label text, icon color and
 * accessibility strings, plus its tracking event name. All of them are fixed at construction.
 */
package br.com.daldadex.iti.creditcard.features.hub.presentation

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates

/** How the invoice section shows one automatic debit state, looked up by the state's name. */
class AutomaticDebitPresentationData(stateName: String) {
    /**
     * valueOf throws IllegalArgumentException for any name other than exactly ACTIVE, PAUSED or
     * INACTIVE, so construction fails on any other string.
     */
    private val state = AutomaticDebitStates.valueOf(stateName)

    /**
     * Only ACTIVE is bold; PAUSED and INACTIVE share the regular style.
     */
    val style: Int = when (state) {
        AutomaticDebitStates.ACTIVE -> R.style.Ids_Text_Label_Default_Neutral_Base_Small_Bold
        else -> R.style.Ids_Text_Label_Default_Neutral_Base_Small_Regular
    }

    val textRes: Int = when (state) {
        AutomaticDebitStates.ACTIVE -> R.string.hub_invoice_automatic_debit_active
        AutomaticDebitStates.PAUSED -> R.string.hub_invoice_automatic_debit_paused
        AutomaticDebitStates.INACTIVE -> R.string.hub_invoice_automatic_debit_inactive
    }

    val iconColorRes: Int = when (state) {
        AutomaticDebitStates.ACTIVE -> R.color.hub_automatic_debit_active
        AutomaticDebitStates.PAUSED -> R.color.hub_automatic_debit_paused
        AutomaticDebitStates.INACTIVE -> R.color.hub_automatic_debit_inactive
    }

    /**
     * Analytics event name sent for each state.
     */
    val trackEvent: String = when (state) {
        AutomaticDebitStates.ACTIVE -> "HubDebitoAutomaticoAtivo"
        AutomaticDebitStates.PAUSED -> "HubDebitoAutomaticoPausado"
        AutomaticDebitStates.INACTIVE -> "HubDebitoAutomaticoInativo"
    }

    /**
     * Pairs the fixed label string with the state's string. For PAUSED that gives
     * hub_invoice_automatic_debit_label and hub_invoice_automatic_debit_paused. textRes is
     * declared above this line, so it is initialized before this line reads it.
     */
    val contentDescriptions: Pair<Int, Int> = R.string.hub_invoice_automatic_debit_label to textRes
}
