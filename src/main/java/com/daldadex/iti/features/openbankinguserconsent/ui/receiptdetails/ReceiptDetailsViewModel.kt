package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.response.ConsentDetailsResponse
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptItem
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptSection
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.InformationConsentExclude
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.TypeInformationConsentExclude
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The receipt of one consent: fetches its details (loading first, then the service's answer) and
 * tells what to show once its sharing is ended.
 */
class ReceiptDetailsViewModel(
    private val getReceiptDetailsUseCase: GetReceiptDetailsUseCase,
    private val typeInformationConsentExclude: TypeInformationConsentExclude,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    private val receiptDetails = MutableLiveData<ResultState<ConsentDetailsResponse>>()

    fun getReceiptDetails(): LiveData<ResultState<ConsentDetailsResponse>> = receiptDetails

    /** [contextId] is the side of the sharing the consent is on ("SENT" or "RECEIVED"). */
    fun loadReceiptDetails(consentId: String, contextId: String) {
        receiptDetails.value = ResultLoading(true)
        launch(dispatcher) {
            receiptDetails.postValue(getReceiptDetailsUseCase.invoke(consentId, contextId))
        }
    }

    fun getInformationConsentExclude(isSuccess: Boolean): InformationConsentExclude =
        typeInformationConsentExclude.get(isSuccess)
}

/** The voucher's sections as the receipt view lists them (a missing voucher lists nothing). */
fun ConsentDetailsResponse.toReceiptSections(): List<ReceiptSection> =
    voucher.orEmpty().map { section ->
        ReceiptSection(section.section, section.details.orEmpty().map { ReceiptItem(it.title, it.value) })
    }
