/*
 * Builds the request body from the chosen option id and the automatic debit flag, sends it with
 * the device's ANDROID_ID and the contract id, then maps the answer with the same mapper
 * GetContractsPaymentUseCase uses.
 */
package br.com.daldadex.iti.feature.domain.usecase

import android.content.Context
import android.provider.Settings
import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentParamRequest
import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentRequest
import br.com.daldadex.iti.feature.domain.mapper.ContractsPaymentMapper
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentMethodVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

/** Turns a contract's automatic debit on or off on the chosen account; answers the new state. */
class PostContractsPaymentUseCase(
    private val repository: AfterSalesRepository,
    private val context: Context
) : UseCase<ContractsPaymentMethodVO, PostContractsPaymentParamRequest> {

    /**
     * The ANDROID_ID is read again on every execute; when Settings.Secure.getString gives null,
     * orEmpty sends an empty string instead.
     */
    override fun execute(params: PostContractsPaymentParamRequest): Single<ContractsPaymentMethodVO> =
        repository.postContractsPayment(
            PostContractsPaymentRequest(params.optionId, params.automaticDebit),
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            params.contractId
        ).map(ContractsPaymentMapper::toContractsPaymentMethodVO)
}
