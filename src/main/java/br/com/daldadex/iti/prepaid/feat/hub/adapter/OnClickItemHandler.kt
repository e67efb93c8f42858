/*
 * Routes a tap on a prepaid card item to a screen chosen by the card's type and status, or by its
 * migration status for other types. execute sends RECURRING and PLASTIC cards to their own
 * handlers, and these share the NORMAL and BLOCKED branch. In that branch showSheet decides
 * between a zero-balance alert and opening the card directly. Each alert button tracks an
 * analytics event before it navigates. The only state held is the use case that reports whether
 * the advantages were shown, which is read only for a recurring card that is NOT_CREATED.
 * Unmatched statuses do nothing.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.app.Activity
import br.com.daldadex.iti.prepaid.analytics.PrepaidAnalytics
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidCardDetailFlagVO
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.feat.modal.showZeroBalanceAlert
import br.com.daldadex.iti.prepaid.model.mapper.toCardModel
import br.com.daldadex.iti.prepaid.navigation.goToCardByCardId
import br.com.daldadex.iti.prepaid.navigation.goToCardDetail
import br.com.daldadex.iti.prepaid.navigation.goToCardFlow
import br.com.daldadex.iti.prepaid.navigation.goToCardTracking
import br.com.daldadex.iti.prepaid.navigation.goToHome
import br.com.daldadex.iti.prepaid.navigation.goToHomeWithFlag
import br.com.daldadex.iti.prepaid.navigation.goToHub
import br.com.daldadex.iti.prepaid.navigation.goToMyCards
import br.com.daldadex.iti.prepaid.navigation.goToPlasticCardCreation
import br.com.daldadex.iti.prepaid.navigation.goToPrepaidCard
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class OnClickItemHandler(
    private val useCase: PrepaidCardShownAdvantagesUseCase,
) : PrepaidCardBOHandler {

    override fun execute(
        activity: Activity,
        tracker: ItauAnalytics,
        bo: PrepaidCardBO,
        showSheet: Boolean,
    ) {
        // Only RECURRING and PLASTIC look at the card status; every other type is routed by
        // migration status alone.
        when (bo.type) {
            PrepaidCardType.RECURRING -> onRecurringClick(activity, tracker, bo, showSheet)
            PrepaidCardType.PLASTIC -> onPlasticClick(activity, tracker, bo, showSheet)
            else -> {
                // A migration status not listed here falls to else, so the tap has no effect.
                when (bo.migrationStatus) {
                    MigrationStatus.OUTSIDE_OF_MIGRATION -> activity.goToMyCards()

                    // The Itau account id is forwarded together with hasItauCardOrder = true, so
                    // the card flow opens in its existing-order mode.
                    MigrationStatus.HAS_ITAU_CARD_ORDER -> {
                        val accountId = bo.accountIdItau
                        activity.goToCardFlow(
                            accountId = accountId,
                            hasItauCardOrder = true,
                        )
                    }

                    // Both migration states lead to the same home screen, with no card data
                    // passed.
                    MigrationStatus.MIGRATION_WAVE,
                    MigrationStatus.NEAR_MIGRATION,
                    -> activity.goToHome()

                    else -> Unit
                }
            }
        }
    }

    /**
     * Handles the states of a recurring card: NORMAL, BLOCKED, NOT_CREATED and WARNING. Any other
     * status does nothing.
     */
    private fun onRecurringClick(
        activity: Activity,
        analytics: ItauAnalytics,
        bo: PrepaidCardBO,
        showSheet: Boolean,
    ) {
        when (bo.status) {
            PrepaidCardStatus.NORMAL,
            PrepaidCardStatus.BLOCKED,
            -> if (showSheet) {
                activity.showZeroBalanceAlert(
                    primaryBtAction = {
                        analytics.track(PrepaidAnalytics.getAccessCardAction())
                        activity.goToPrepaidCard(cardModel = bo.toCardModel())
                    },
                    secondaryBtAction = {
                        analytics.track(PrepaidAnalytics.getAddBalanceAction())

                        activity.goToHub()
                    },
                ).build(activity, "")

                // This event is tracked right after the alert is built, so it records that the
                // alert was shown even if the user never taps a button.
                analytics.track(PrepaidAnalytics.getZeroBalanceState())
            } else {
                activity.goToPrepaidCard(cardModel = bo.toCardModel())
            }

            // Unlike a plastic card, a recurring card with no card yet is routed by whether its
            // advantages were already shown.
            PrepaidCardStatus.NOT_CREATED -> {
                navigateAfterAdvantages(activity)
            }

            PrepaidCardStatus.WARNING -> {
                activity.goToCardDetail(bo.type)
            }

            else -> Unit
        }
    }

    /**
     * Handles a plastic card. NORMAL, BLOCKED and WARNING behave as for a recurring card.
     * NOT_CREATED, CREATED and NEVER_CAME lead to plastic-specific screens.
     */
    private fun onPlasticClick(
        activity: Activity,
        analytics: ItauAnalytics,
        bo: PrepaidCardBO,
        showSheet: Boolean,
    ) {
        when (bo.status) {
            PrepaidCardStatus.NORMAL,
            PrepaidCardStatus.BLOCKED,
            -> if (showSheet) {
                activity.showZeroBalanceAlert(
                    primaryBtAction = {
                        analytics.track(PrepaidAnalytics.getAccessCardAction())

                        activity.goToPrepaidCard(cardModel = bo.toCardModel())
                    },
                    secondaryBtAction = {
                        analytics.track(PrepaidAnalytics.getAddBalanceAction())

                        activity.goToHub()
                    },
                ).build(activity, "")

                analytics.track(PrepaidAnalytics.getZeroBalanceState())
            } else {
                activity.goToPrepaidCard(cardModel = bo.toCardModel())
            }

            PrepaidCardStatus.NOT_CREATED -> activity.goToPlasticCardCreation()

            PrepaidCardStatus.WARNING -> activity.goToCardDetail(bo.type)

            PrepaidCardStatus.CREATED -> activity.goToCardTracking(bo.cardId)

            // If cardId is null, the let block is skipped and the tap does nothing.
            PrepaidCardStatus.NEVER_CAME ->
                bo.cardId?.let { cardId ->
                    activity.goToCardByCardId(cardId)
                }

            else -> Unit
        }
    }

    // Opens the recurring card once its advantages were shown, otherwise goes home.
    private fun navigateAfterAdvantages(activity: Activity) =
        if (useCase.isShown()) {
            // shouldShowDialog = true asks the card screen to open with its dialog.
            activity.goToPrepaidCard(
                PrepaidCardDetailFlagVO(shouldShowDialog = true),
                PrepaidCardType.RECURRING,
            )
        } else {
            activity.goToHomeWithFlag(false)
        }
}
