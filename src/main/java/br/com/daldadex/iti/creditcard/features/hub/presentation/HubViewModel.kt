/*
 * Keeps one private MutableLiveData and one public LiveData per hub section, six pairs in all.
 * loadHub starts all six loads at once. Five of them go through the generic load helper, which
 * wraps a suspend use case call. The card limit goes through loadCardLimit, which collects a Flow
 * instead. All states are written from viewModelScope, which runs on the main thread, so
 * LiveData.value can be set directly. onBannerAction fires the banner analytics in the background
 * and opens the deep link straight away.
 */
package br.com.daldadex.iti.creditcard.features.hub.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest
import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceData
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection
import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetBanners
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardLimit
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardServices
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetInvoice
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetPhysicalCardStatus
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetTimeline
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.SendAnalytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Loads each section of the hub on its own: a failing section shows its retry, the others still show. */
class HubViewModel(
    private val getPhysicalCardStatus: GetPhysicalCardStatus,
    private val getCardLimit: GetCardLimit,
    private val getInvoice: GetInvoice,
    private val getCardServices: GetCardServices,
    private val getBanners: GetBanners,
    private val sendAnalytics: SendAnalytics,
    private val getTimeline: GetTimeline,
    private val deeplinkRouter: DeeplinkRouter
) : ViewModel() {

    /**
     * Only this class writes the mutable holders, and the activity only observes the read-only
     * LiveData views.
     */
    private val physicalCardStatusState = MutableLiveData<State<PhysicalCardStatus>>()
    val physicalCardStatus: LiveData<State<PhysicalCardStatus>> = physicalCardStatusState

    private val cardLimitState = MutableLiveData<State<CardLimitData>>()
    val cardLimit: LiveData<State<CardLimitData>> = cardLimitState

    /**
     * The invoice and its automatic debit states travel as one Pair, so both arrive in the same
     * Success.
     */
    private val invoiceState = MutableLiveData<State<Pair<Invoice, AutomaticDebitStates>>>()
    val invoice: LiveData<State<Pair<Invoice, AutomaticDebitStates>>> = invoiceState

    private val cardServicesState = MutableLiveData<State<List<CardServiceData>>>()
    val cardServices: LiveData<State<List<CardServiceData>>> = cardServicesState

    private val bannersState = MutableLiveData<State<List<BannerData>>>()
    val banners: LiveData<State<List<BannerData>>> = bannersState

    private val timelineState = MutableLiveData<State<List<TimelineSection>>>()
    val timeline: LiveData<State<List<TimelineSection>>> = timelineState

    /**
     * Each call sets every section back to Loading and starts new loads. The loads do not wait for
     * one another, so their results can arrive in any order.
     */
    fun loadHub() {
        load(physicalCardStatusState) { getPhysicalCardStatus() }
        loadCardLimit()
        load(invoiceState) { getInvoice() }
        load(cardServicesState) { getCardServices() }
        load(bannersState) { getBanners() }
        load(timelineState) { getTimeline() }
    }

    /**
     * This use case returns a Flow rather than a single value. Every emission becomes a Success.
     * An exception from the flow becomes Error, and after that nothing more is collected.
     */
    private fun loadCardLimit() {
        cardLimitState.value = State.Loading()
        viewModelScope.launch {
            getCardLimit.execute()
                .catch { cardLimitState.value = State.Error() }
                .collect { cardLimitState.value = State.Success(it) }
        }
    }

    /**
     * Loading is set before the coroutine starts, so observers see it at once. The block's result
     * becomes Success, and any thrown exception becomes an Error that carries no cause.
     */
    private fun <T> load(state: MutableLiveData<State<T>>, block: suspend () -> T) {
        state.value = State.Loading()
        viewModelScope.launch {
            state.value = runCatching { block() }
                .fold(onSuccess = { State.Success(it) }, onFailure = { State.Error() })
        }
    }

    /** A banner's button: its analytics go out, then its deep link opens. */
    fun onBannerAction(context: Context, code: String, requestLabel: String, redirectUrl: String) {
        // The analytics call runs in its own coroutine, and runCatching swallows any failure. The
        // deep link below opens without waiting for it.
        viewModelScope.launch {
            runCatching { sendAnalytics(AnalyticsRequest(code, mapOf(REQUEST_LABEL to requestLabel))) }
        }
        deeplinkRouter.openDeeplink(context, redirectUrl)
    }

    private companion object {
        const val REQUEST_LABEL = "requestLabel"
    }
}
