/*
 * Resolves a credit card deep link to an Intent asynchronously: intentFor chooses by host and
 * creditCardIntent by first path segment. Links that need data first run a use case and build the
 * intent from its answer. Both entry points subscribe to the same Single and keep the subscription
 * in compositeDisposable. One posts the outcome to result; the other starts the activity itself
 * and posts only failures.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatusMapper
import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardLimitUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardStatusUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.campaign.GetCampaign
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetPriorityInvoice
import com.daldadex.iti.features.creditcard.presentation.mappers.CardLimitViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.mapper.CampaignMapper
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes
import io.reactivex.Single
import javax.inject.Inject

/**
 * Turns a credit card deep link into the intent of its screen, posted on [result]. The installment
 * links first load the priority invoice (it keeps the statement that the installments refer to);
 * on iti://creditcard the first path segment names the screen, and the screens that need the
 * card's data (settings, limit, campaign, invoices) have it loaded first. Any other link goes
 * through the card's routes.
 */
class CreditCardDeeplinkRouterViewModel @Inject constructor(
    private val getPhysicalCardStatusUseCase: GetPhysicalCardStatusUseCase,
    private val getPriorityInvoice: GetPriorityInvoice,
    private val getCardLimitUseCase: GetCardLimitUseCase,
    private val getCampaign: GetCampaign,
    private val campaignMapper: CampaignMapper,
    private val intentWrapper: IntentWrapper,
    private val creditCardRoutes: CreditCardRoutes,
    private val houseHoldRoutes: HouseHoldRoutes
) : BaseViewModel(), DeeplinkRouter {

    /**
     * Backing field of result; only this class writes to it.
     */
    private val resultState = MutableLiveData<StateResponse<Intent>>()
    val result: LiveData<StateResponse<Intent>> = resultState

    /**
     * Sets Loading synchronously through LiveData's value setter, so it must be called on the main
     * thread; success or failure follows when the Single finishes.
     */
    fun openDeeplink(host: DeeplinkHost, uri: Uri) {
        resultState.value = StateLoading()
        compositeDisposable.add(
            intentFor(host, uri).subscribe({ resultState.postSuccess(it) }, { resultState.postError(it) })
        )
    }

    /** A banner's redirect: its screen is opened as soon as it is known. */
    override fun openDeeplink(context: Context, deeplink: String) {
        val uri = Uri.parse(deeplink)
        // A link without a host is treated as the CREDITCARD host, so it goes through the
        // path-segment choice.
        val host = uri.host?.let { DeeplinkHost.fromKey(it) } ?: DeeplinkHost.CREDITCARD
        // On success the activity is started from the given context instead of being posted to
        // result; an error still goes to result, where an observing screen will see it.
        compositeDisposable.add(intentFor(host, uri).subscribe({ context.startActivity(it) }, { resultState.postError(it) }))
    }

    /**
     * The installment and agreement hosts only wait for the priority invoice to finish loading:
     * the intent is built from the link alone, and when no invoice is found the same intent is
     * used. fromCallable defers building the routed intent until subscription, so an exception
     * there reaches the error callback.
     */
    private fun intentFor(host: DeeplinkHost, uri: Uri): Single<Intent> = when (host) {
        DeeplinkHost.CREDITCARD_INVOICE_INSTALLMENT,
        DeeplinkHost.CREDITCARD_OPTIONS_INSTALLMENT,
        DeeplinkHost.CREDITCARD_INVOICE_AGREEMENT -> getPriorityInvoice.execute()
            .map { intentWrapper.createInstallmentChoiceIntent(uri) }
            .defaultIfEmpty(intentWrapper.createInstallmentChoiceIntent(uri))
            .toSingle()
        DeeplinkHost.CREDITCARD -> creditCardIntent(uri)
        else -> Single.fromCallable { intentWrapper.createRoutedIntent(uri.toString()) }
    }

    /**
     * Matches the first path segment exactly and case-sensitively. A path of /limit loads the card
     * limit, /Limit or /unknown go to the routed intent with the whole link, and a link with no
     * path opens the default routes.
     */
    private fun creditCardIntent(uri: Uri): Single<Intent> = when (uri.pathSegments.firstOrNull()) {
        PATH_SETTINGS -> getPhysicalCardStatusUseCase.execute(GetPhysicalCardStatusUseCase.Params(true))
            .map { intentWrapper.createSettingsIntent(PhysicalCardStatusMapper().mapToStatus(it), null, null, null) }
        PATH_LIMIT -> getCardLimitUseCase.execute(Unit)
            .map { intentWrapper.createCardLimitIntent(CardLimitViewDataMapper.map(it)) }
        // Every query parameter is passed on as its name mapped to its first value; a parameter
        // with no value maps to an empty string.
        PATH_CAMPAIGN -> getCampaign.execute(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
            .map { intentWrapper.createCampaignIntent(campaignMapper.map(it)) }
        // When there is no priority invoice, the generic invoice route is used instead of the list
        // for a given statement.
        PATH_INVOICES -> getPriorityInvoice.execute()
            .map { intentWrapper.createInvoiceListIntent(it.statementId) }
            .defaultIfEmpty(creditCardRoutes.intentInvoice())
            .toSingle()
        PATH_VIRTUAL_CARDS -> Single.fromCallable { intentWrapper.createVirtualTypesIntent() }
        PATH_TRACKING -> Single.fromCallable { intentWrapper.createPhysicalCardTrackingIntent() }
        PATH_HOUSEHOLD -> Single.fromCallable { houseHoldRoutes.intentHouseHold() }
        null -> Single.fromCallable { intentWrapper.createDefaultRoutesIntent() }
        else -> Single.fromCallable { intentWrapper.createRoutedIntent(uri.toString()) }
    }

    private companion object {
        const val PATH_SETTINGS = "settings"
        const val PATH_LIMIT = "limit"
        const val PATH_CAMPAIGN = "campaign"
        const val PATH_INVOICES = "invoices"
        const val PATH_VIRTUAL_CARDS = "virtualcards"
        const val PATH_TRACKING = "tracking"
        const val PATH_HOUSEHOLD = "household"
    }
}
