/*
 * Turns the results of five use cases into observable screen states for an accreditation offer
 * flow. Each fetch method launches a coroutine in viewModelScope and posts a loading state, except
 * the promo code method. It then awaits its use case and, through handleResult, maps a success
 * with its mapper into StateSuccess or wraps the failure in StateError. Every stream has its own
 * private MutableLiveData exposed read-only, so the streams are independent and can be requested
 * in any order. The only shared state is SessionHelper, written by fetchOfferData and cleared by
 * clearSession.
 */
package br.com.daldadex.iti.contratacao.presentation.features.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationOfferUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchBannerUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchModalMachineOfferUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.LoadPromoCodeUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchTopAndLinkOfferUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationMachineFlagViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationMachineOfferViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationModalMachineOfferViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationOfferViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.LoadPromoCodeViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationFlagMachineViewData
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationMachineOfferViewData
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationModalMachineOfferViewData
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationOfferViewData
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.handleResult
import kotlinx.coroutines.launch

/**
 * Each injected use case backs exactly one public method and one LiveData stream.
 */
class AccreditationOfferViewModel(
  private val fetchAccreditationOfferUseCase: FetchAccreditationOfferUseCase,
  private val fetchBannerUseCase: FetchBannerUseCase,
  private val fetchModalMachineOfferUseCase: FetchModalMachineOfferUseCase,
  private val fetchTopAndLinkOfferUseCase: FetchTopAndLinkOfferUseCase,
  private val loadPromoCodeUseCase: LoadPromoCodeUseCase
) : ViewModel() {

  /**
   * Only this class writes to the private mutable holder, and the view observes offer, which
   * exposes it as LiveData so the view cannot post states itself. Every stream below uses the same
   * pairing.
   */
  private val _offer = MutableLiveData<AccreditationState<AccreditationOfferViewData>>()
  val offer: LiveData<AccreditationState<AccreditationOfferViewData>> get() = _offer

  private val _machineOffer =
    MutableLiveData<AccreditationState<AccreditationMachineOfferViewData>>()
  val machineOffer: LiveData<AccreditationState<AccreditationMachineOfferViewData>> get() = _machineOffer

  private val _modalMachineOffer =
    MutableLiveData<AccreditationState<AccreditationModalMachineOfferViewData>>()
  val modalMachineOffer: LiveData<AccreditationState<AccreditationModalMachineOfferViewData>> get() = _modalMachineOffer

  private val _flagMachine =
    MutableLiveData<AccreditationState<AccreditationFlagMachineViewData>>()
  val flagMachine: LiveData<AccreditationState<AccreditationFlagMachineViewData>> get() = _flagMachine

  /**
   * Unlike the other streams, this one starts as StateInitial, so an observer gets a value at once
   * instead of nothing until the first request.
   */
  private val _promoCode = MutableLiveData<AccreditationState<PromoCodeViewData>>(StateInitial())
  val promoCode: LiveData<AccreditationState<PromoCodeViewData>> get() = _promoCode

  fun fetchOfferData() {
    viewModelScope.launch {
      // postValue passes the state to the main thread later, so if the loading state and the
      // result are both posted before it runs, observers may see only the last one.
      _offer.postValue(StateLoading())
      val result = fetchAccreditationOfferUseCase.fetchAccreditationOffer()
      // Inside with, the mapper object's map extension applies to the response. The technology is
      // handed to SessionHelper before the success state is posted.
      result.handleResult(
        onSuccess = { response ->
          val data = with(AccreditationOfferViewDataMapper) { response.map() }
          SessionHelper.saveTechnology(technology = data.technology)
          _offer.postValue(StateSuccess(data))
        },
        onError = {
          _offer.postValue(StateError(it))
        }
      )
    }
  }

  fun fetchMachineOfferData() {
    viewModelScope.launch {
      _machineOffer.postValue(StateLoading())
      // The machine offer stream is filled from the banner use case.
      val result = fetchBannerUseCase.fetchBanner()
      result.handleResult(
        onSuccess = {response ->
          val data = with(AccreditationMachineOfferViewDataMapper) { response.map() }
          _machineOffer.postValue(StateSuccess(data))
        },
        onError = {
          _machineOffer.postValue(StateError(it))
        }
      )
    }
  }
  fun fetchModalMachineOfferData() {
    viewModelScope.launch {
      _modalMachineOffer.postValue(StateLoading())
      val result = fetchModalMachineOfferUseCase.fetchModalMachineOffer()
      result.handleResult(
        onSuccess = {response ->
          val data = with(AccreditationModalMachineOfferViewDataMapper) { response.map() }
          _modalMachineOffer.postValue(StateSuccess(data))
        },
        onError = {
          _modalMachineOffer.postValue(StateError(it))
        }
      )
    }
  }

  /**
   * Touches only SessionHelper and none of the LiveData streams; a later successful fetchOfferData
   * writes the technology into the session again.
   */
  fun clearSession() {
    SessionHelper.clear()
  }

  fun fetchTopAndLinkOffer() {
    viewModelScope.launch {
      _flagMachine.postValue(StateLoading())
      val result = fetchTopAndLinkOfferUseCase.fetchTopAndLinkOffer()
      result.handleResult(
        onSuccess = {response ->
          val data = with(AccreditationMachineFlagViewDataMapper) { response.map() }
          _flagMachine.postValue(StateSuccess(data))
        },
        onError = {
          _flagMachine.postValue(StateError(it))
        }
      )
    }
  }

  /**
   * No loading state is posted, so the stream keeps its previous value while the request runs.
   * Overlapping calls each launch their own coroutine, and whichever finishes last sets the final
   * state.
   */
  fun loadPromoCode(promoCodeRequest: PromoCodeRequest){
    viewModelScope.launch {
      val result = loadPromoCodeUseCase.loadPromoCode(promoCodeRequest)
      // States here are set with value rather than postValue, which delivers them at once but must
      // happen on the main thread. This relies on viewModelScope running the callbacks on its main
      // dispatcher.
      result.handleResult(
        onSuccess = { response ->
          _promoCode.value = StateSuccess(LoadPromoCodeViewDataMapper.map(response))
        },
        onError = {
          _promoCode.value = StateError(it)
        }
      )
    }
  }
}
