/*
 * Integer view-type keys that ConsentTicketAdapter assigns to each ticket row kind.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

enum class ConsentTicketItemsType(val key: Int) {
    CONSENT_ITEM_SECTION(1),
    CONSENT_ITEM(2),
    CONSENT_ACCOUNT_ITEM(3);
}
