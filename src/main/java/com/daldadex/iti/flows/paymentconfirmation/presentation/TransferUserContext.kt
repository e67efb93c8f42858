/*
 * Enumerates four pairings of payer and payee kind, each with a title string.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

enum class TransferUserContext(val title: String) {

    PF_TO_PF(""),
    PF_TO_PJ(""),
    PJ_TO_PJ(""),
    PJ_TO_PF("")

}
