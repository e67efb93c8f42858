/*
 * Opens screens reached from the hub and the incentive through the app's routes. The routes are
 * looked up in PrepaidKoinContext on every call, so the feature must be initialized before any of
 * these run.
 */
package br.com.daldadex.iti.prepaid.navigation

import android.app.Activity
import android.content.Context
import br.com.daldadex.iti.prepaid.di.PrepaidKoinContext
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.dto.PrapaidParamsCard
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidCardDetailFlagVO
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes

/** The hub's and incentive's ways out, all through the app's [PrepaidExternalRoutes]. */
private val routes: PrepaidExternalRoutes
    get() = PrepaidKoinContext.koinApp.koin.get()

/** The extra the prepaid screen reads its params from. */
const val PREPAID_PARAMS = "prepaid_params"

private const val SOURCE_TRACKING = "tracking"

/**
 * Every prepaid card screen is opened this way, with its PrepaidParams under PREPAID_PARAMS.
 */
private fun Activity.openPrepaid(params: PrepaidParams) {
    startActivity(routes.buildPrepaidIntent(this).putExtra(PREPAID_PARAMS, params))
}

/**
 * A given cardModel wins over type. For example, goToPrepaidCard(type = T) opens with
 * PrapaidParamsCard(cardType = T) and no recurring-card-deleted dialog, since a null flag gives
 * false.
 */
fun Activity.goToPrepaidCard(
    flag: PrepaidCardDetailFlagVO? = null,
    type: PrepaidCardType? = null,
    cardModel: PrapaidParamsCard? = null
) = openPrepaid(
    PrepaidParams(
        showRecurringCardDeletedDialog = flag?.shouldShowDialog ?: false,
        prepaidParams = cardModel ?: PrapaidParamsCard(cardType = type)
    )
)

fun Activity.goToCardDetail(type: PrepaidCardType) = goToPrepaidCard(type = type)

fun Activity.goToHomeWithFlag(shouldCreateCard: Boolean) = openPrepaid(PrepaidParams(shouldCreateCard = shouldCreateCard))

fun Activity.goToHub() = routes.openPrepaidHome(this)

fun Activity.goToHome() = routes.openDeeplinkHome(this)

fun Activity.goToMyCards() = routes.openMultipleCardList(this)

fun Activity.goToCardFlow(accountId: String?, hasItauCardOrder: Boolean) =
    routes.openDebitMigration(this, hasItauCardOrder)

fun Activity.goToPlasticCardCreation() = startActivity(routes.buildMultipleCardIntent(this, null, null, false))

fun Activity.goToCardByCardId(cardId: Long) = routes.openMultipleCardById(this, cardId)

/**
 * A null card id reaches the tracking screen as an empty string.
 */
fun Activity.goToCardTracking(cardId: Long?) = navigateToTracking(cardId?.toString().orEmpty())

/**
 * Opens the card screen with source SOURCE_TRACKING and withPassword false.
 */
fun Activity.navigateToTracking(cardId: String) =
    startActivity(routes.buildMultipleCardIntent(this, cardId, SOURCE_TRACKING, false))

/**
 * The warning and the conditions rules both land on the prepaid FAQ.
 */
fun Activity.navigateToWarning() = routes.openPrepaidFaq(this)

fun openConditionsRules(context: Context) = routes.openPrepaidFaq(context)
