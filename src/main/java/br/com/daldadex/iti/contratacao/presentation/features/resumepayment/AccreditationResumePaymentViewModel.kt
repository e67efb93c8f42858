/*
 * Drives a payment summary screen: it loads an offer, installment options, a promo code result and
 * a documents-sent flag through injected use cases, and exposes each as LiveData or StateFlow for
 * the view to observe. Each load runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. The offer code and the chosen installment are written to SessionHelper, which
 * loadCachedAddress and selectInstallment also read, so that session state is shared beyond this
 * screen.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumepayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.OfferBO
import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationOfferUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchInstallmentsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchSessionDataUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchShippingAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.LoadPromoCodeUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.RedirectToWayOutUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveInstallmentsCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveLastScreenCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SavePaymentMethodCacheUseCase
import br.com.daldadex.iti.contratacao.presentation.features.address.AccreditationAddressViewModel
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationOfferViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.InstallmentViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.LoadPromoCodeViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationOfferViewData
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.handleResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Four constructor parameters are not kept here; they are only passed on to
 * AccreditationAddressViewModel.
 */
class AccreditationResumePaymentViewModel(
    private val fetchInstallmentsUseCase: FetchInstallmentsUseCase,
    private val savePaymentMethodsUseCase: SavePaymentMethodCacheUseCase,
    private val saveInstallmentsCacheUseCase: SaveInstallmentsCacheUseCase,
    private val fetchAccreditationOfferUseCase: FetchAccreditationOfferUseCase,
    private val redirectToWayOutUseCase: RedirectToWayOutUseCase,
    saveLastScreenUseCase: SaveLastScreenCacheUseCase,
    private val fetchSessionDataUseCase: FetchSessionDataUseCase,
    private val loadPromoCodeUseCase: LoadPromoCodeUseCase,
    fetchShippingAddressUseCase: FetchShippingAddressUseCase,
    saveAddressUseCaseCache: SaveAddressUseCase,
    fetchAddressUseCaseCache: FetchAddressUseCase
) : AccreditationAddressViewModel(
    fetchShippingAddressUseCase,
    saveAddressUseCaseCache,
    fetchAddressUseCaseCache,
    saveLastScreenUseCase
) {

    // LiveData
    private val viewData = lazy { MutableLiveData<AccreditationState<AccreditationOfferViewData>>() }
    /**
     * viewData is lazy, so the MutableLiveData is created on the first read of offerState or on
     * the first fetch, and both use that same instance.
     */
    val offerState: LiveData<AccreditationState<AccreditationOfferViewData>> get() = viewData.value

    private val offerData: MutableLiveData<OfferBO> = MutableLiveData()
    val offer: LiveData<OfferBO> get() = offerData

    private val installmentsData = MutableLiveData<AccreditationState<InstallmentViewData>>()
    val installments: LiveData<AccreditationState<InstallmentViewData>> get() = installmentsData

    // State Flow
    private val sentDocuments = MutableStateFlow(false)
    /**
     * Stays false until hasSentDocuments starts collecting and an emission arrives.
     */
    val sentDocumentsFlow: StateFlow<Boolean> get() = sentDocuments

    private val promoCodeData = MutableStateFlow<AccreditationState<PromoCodeViewData>>(StateInitial())
    /**
     * Starts as StateInitial, and loadPromoCode never emits StateLoading, so observers see "not
     * requested yet" until the first result arrives.
     */
    val promoCodeFlow: StateFlow<AccreditationState<PromoCodeViewData>> get() = promoCodeData

    // Utils
    val isLoading: Boolean
        get() = installmentsData.value is StateLoading

    /**
     * Returns the launched Job so the caller can cancel or join it; every update goes through
     * postValue.
     */
    fun fetchAccreditationOfferView(): Job =
        viewModelScope.launch {
            viewData.value.postValue(StateLoading())
            // On success the offer code is saved to the session before StateSuccess is posted, so
            // observers reacting to success already find it stored.
            fetchAccreditationOfferUseCase.fetchAccreditationOffer().handleResult(
                onSuccess = {
                    val offerViewData = with(AccreditationOfferViewDataMapper) { it.map() }
                    storeSession(offerViewData.offerCode)
                    viewData.value.postValue(StateSuccess(offerViewData))
                },
                onError = {
                    viewData.value.postValue(StateError(it))
                }
            )
        }

    /**
     * Picks the option whose quantity equals quantity; for options 1, 3 and 6, quantity 3 posts
     * the 3 option, while 12 or null posts the 1 option. isNoAction only chooses which Failure is
     * reported.
     */
    fun getInstallments(quantity: Int?, isNoAction: Boolean = false) {
        // Set synchronously with value rather than postValue, so isLoading is true as soon as this
        // returns, before the coroutine runs.
        installmentsData.value = StateLoading()
        viewModelScope.launch {
            // The technology is always POS_CHIP_WIFI, whatever the offer.
            fetchInstallmentsUseCase.fetchInstallments(Technologies.POS_CHIP_WIFI.name)
                .catch {
                    // catch only handles errors from upstream of it; an exception thrown inside
                    // the collect block below is not turned into StateError here.
                    installmentsData.postValue(
                        StateError(if (isNoAction) Failure.NoActionFailure else Failure.GenericError)
                    )
                }
                .collect { installmentsList ->
                    val installments = InstallmentViewDataMapper.map(installmentsList)
                    // Prefer the requested quantity, otherwise fall back to the first option
                    installments.find { it.getQuantity() == quantity }?.also {
                        installmentsData.postValue(StateSuccess(it))
                    } ?: run {
                        // With an empty list nothing is posted, so installments stays at
                        // StateLoading and isLoading keeps returning true.
                        if (installments.isNotEmpty()) {
                            installmentsData.postValue(StateSuccess(installments.first()))
                        }
                    }
                }
        }
    }

    fun loadCachedAddress() {
        // Assigns only when the session offer differs from the current value, so observers are not
        // notified again with the same offer.
        if (SessionHelper.session().notEqualTo(offerData.value)) {
            offerData.value = SessionHelper.session()
        }
    }

    fun fetchCachedOffer() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed.
            offerData.value = fetchSessionDataUseCase.fetchSessionData()
        }
    }

    fun selectInstallment(installment: InstallmentViewData) {
        // Writes the choice to the in-memory session and then to the cache; the payment method is
        // cached only when the session holds one.
        SessionHelper.saveInstallment(installment)
        saveInstallmentsCacheUseCase.save(installment)
        SessionHelper.getPaymentMethod()?.let {
            savePaymentMethodsUseCase.save(it)
        }
    }

    fun hasSentDocuments() {
        viewModelScope.launch {
            // This collector keeps running until the scope is cancelled, and each call starts
            // another collector.
            redirectToWayOutUseCase.shouldRedirectToWayOut().collect {
                sentDocuments.value = it
            }
        }
    }

    fun loadPromoCode(promoCodeRequest: PromoCodeRequest){
        viewModelScope.launch{
            // The previous promo code state stays visible until this result replaces it.
            loadPromoCodeUseCase.loadPromoCode(promoCodeRequest).handleResult(
                onSuccess = {
                    promoCodeData.value = StateSuccess(LoadPromoCodeViewDataMapper.map(it))
                },
                onError = { promoCodeData.value = StateError(it) }
            )
        }
    }

    private fun storeSession(offerCode: String?) {
        // offerCode may be null and is passed on unchanged.
        SessionHelper.saveSession(offerCode)
    }

}
