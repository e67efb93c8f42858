/*
 * Loads which Pix key types can be used and exposes them as carousel items through LiveData.
 * loadKeyTypes subscribes to the availability use case and posts a loading state on subscribe. It
 * then posts a success state holding five fixed items per result, in the order cellphone, email,
 * document, random, agency account, each enabled by its flag, or an error state holding the
 * throwable. The subscription is added to the inherited disposables.
 */
package com.daldadex.iti.features.pixkey.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteCarouselItem

/** The key types of the manual key screen's carousel, each enabled as the Pix backend allows. */
class TransferInfiniteCarouselViewModel(
    private val pixAvailableTransactionUseCase: PixAvailableTransactionUseCase
) : BaseViewModel() {

    /**
     * postValue lets the use case report from a background thread; if two posts land before the
     * main thread runs, observers see only the last one.
     */
    private val mutableState = MutableLiveData<StateResponse<List<InfiniteCarouselItem>>>()

    /**
     * Read-only view; only this class changes the state.
     */
    fun getState(): LiveData<StateResponse<List<InfiniteCarouselItem>>> = mutableState

    fun loadKeyTypes() {
        disposables.add(
            pixAvailableTransactionUseCase.execute()
                .doOnSubscribe { mutableState.postValue(StateLoading()) }
                .subscribe(
                    { mutableState.postValue(StateSuccess(toItems(it))) },
                    { mutableState.postValue(StateError(it)) }
                )
        )
    }

    /** The keys are the key types DictInputMapper shapes a typed key by. */
    private fun toItems(options: AvailableTransferOptionsBO) = listOf(
        InfiniteCarouselItem("cellphone", R.string.pix_my_keys_cellphone, R.string.icon_cellphone, options.cellNumberEnable),
        InfiniteCarouselItem("email", R.string.pix_my_keys_email, R.string.icon_email, options.emailEnable),
        InfiniteCarouselItem("document", R.string.cpf_cnpj, R.string.icon_document, options.cpfCnpjEnable),
        InfiniteCarouselItem("random", R.string.receive_random_key, R.string.icon_random_key, options.randomKeyEnable),
        InfiniteCarouselItem("ag_conta", R.string.pix_key_type_agency_account, R.string.icon_bank_account, options.bankAccountEnable)
    )
}
