/*
 * Extension functions that make RegisterCardActivity show a notify-user screen through
 * showNotifyUser: two success screens after a card is registered and one error when the card limit
 * is reached. The two success functions differ only in their title string. Both pass the same
 * fragmentKey, and in both the source decides whether a secondary button is offered and where its
 * click navigates.
 */
package br.com.daldadex.iti.cardonfile.ui.activity.registercard

import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragmentConfig
import br.com.daldadex.iti.managecards.ui.customviews.showNotifyUser
import br.com.daldadex.iti.managecards.R

/**
 * The secondary button text is null only for PAYMENT and is set for every other source, null
 * included. For example, with sourceMap null the button gets its text, but its click falls into
 * the else branch and does nothing.
 */
fun RegisterCardActivity.showItauCardRegisterSuccess(sourceMap: CardOnFileSourceMap?) {
    showNotifyUser(
        fragmentKey = "FRAGMENT_KEY_SUCCESS",
        configParams = NotifyUserFragmentConfig(
            imageView = R.drawable.cof_ic_success_card,
            title = br.com.daldadex.iti.managecards.R.string.cof_register_card_success_title,
            description = br.com.daldadex.iti.managecards.R.string.cof_register_card_success_description,
            secondaryButtonText = if (sourceMap != CardOnFileSourceMap.PAYMENT) br.com.daldadex.iti.managecards.R.string.cof_transfer_to_contact else null,
        ),
        onSecondaryClick = {
            when (sourceMap) {
                // se usuário está navegando a partir do hub
                CardOnFileSourceMap.HUB -> {
                    navigateToHub()
                }

                // se usuário está navegando a partir do fluxo de gerenciar cartões
                CardOnFileSourceMap.HOME_REGISTER_CARD,
                CardOnFileSourceMap.MANAGE_CARDS -> {
                    navigateBackToCardsList()
                }
                else -> Unit
            }
        },
    )

}

/**
 * Uses the same branching as showItauCardRegisterSuccess: HUB goes to the hub, HOME_REGISTER_CARD
 * and MANAGE_CARDS go back to the cards list, and other sources do nothing.
 */
fun RegisterCardActivity.showCardRegisteredSuccess(sourceMap: CardOnFileSourceMap?) {
    showNotifyUser(
        fragmentKey = "FRAGMENT_KEY_SUCCESS",
        configParams = NotifyUserFragmentConfig(
            imageView = R.drawable.cof_ic_success_card,
            title = br.com.daldadex.iti.managecards.R.string.cof_register_other_banks_card_success_title,
            description = br.com.daldadex.iti.managecards.R.string.cof_register_card_success_description,
            secondaryButtonText = if (sourceMap != CardOnFileSourceMap.PAYMENT) br.com.daldadex.iti.managecards.R.string.cof_transfer_to_contact else null,
        ),
        onSecondaryClick = {
            when (sourceMap) {
                // se usuário está navegando a partir do hub
                CardOnFileSourceMap.HUB -> {
                    navigateToHub()
                }

                // se usuário está navegando a partir do fluxo de gerenciar cartões
                CardOnFileSourceMap.HOME_REGISTER_CARD,
                CardOnFileSourceMap.MANAGE_CARDS -> {
                    navigateBackToCardsList()
                }
                else -> Unit
            }
        }
    )

}

/**
 * The close button is hidden, so the primary button, which runs the caller's openCardsListAction,
 * is the only action this config adds. No fragmentKey is passed, so showNotifyUser's default
 * parameter applies.
 */
fun RegisterCardActivity.showCardLimitError(openCardsListAction: () -> Unit) {
    showNotifyUser(
        configParams = NotifyUserFragmentConfig(
            imageView = R.drawable.cof_ic_broken_pencil,
            title = R.string.cof_error_limit_cards_title,
            description = R.string.cof_error_limit_cards_desc,
            primaryButtonText = R.string.cof_open_cards_list,
            closeButtonVisible = false,
        ),
        onPrimaryClick = openCardsListAction,
    )

}
