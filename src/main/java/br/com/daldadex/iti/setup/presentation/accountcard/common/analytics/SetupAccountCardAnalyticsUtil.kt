/*
 * Maps an AccountCardEnum value to analytics data, a list of card-type labels and a request action
 * name.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.common.analytics

import br.com.daldadex.iti.setup.presentation.accountcard.menu.util.AccountCardEnum

object SetupAccountCardAnalyticsUtil {

    fun getCardLabels(typeCard: AccountCardEnum): List<String> {
        // Without an else branch this when must list every enum constant, so adding one fails
        // compilation here.
        val labels = when (typeCard) {
            AccountCardEnum.ACCOUNT_CARD_PLASTIC -> listOf("Fisico")
            AccountCardEnum.ACCOUNT_CARD_RECURRING -> listOf("Virtual")
            AccountCardEnum.ACCOUNT_CARD -> listOf()
        }
        return labels
    }

    fun getCardRequestAction(typeCard: AccountCardEnum): String {
        return when (typeCard) {
            // Only the recurring card maps to this action; plastic and plain ACCOUNT_CARD both
            // fall to the else branch.
            AccountCardEnum.ACCOUNT_CARD_RECURRING -> "AtivarCartao"
            else -> "PedirCartao"
        }
    }
}
