/*
 * Posts the chosen installments to AfterSalesRepository.effectuateAmortization and keeps four
 * fields of the answer: the action, an optional bank slip converted by BankSlipMapper, and the
 * renegotiation start and stop hours.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateAmortizationOfInstallmentsRequest
import br.com.daldadex.iti.feature.domain.mapper.BankSlipMapper
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesEffectuateAmortizationOfInstallmentsVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

/** Effects the anticipation of the chosen installments; answers the action and its bank slip. */
class PostEffectuateAmortizationOfInstallmentsUseCase(private val repository: AfterSalesRepository) :
    UseCase<AfterSalesEffectuateAmortizationOfInstallmentsVO, PostEffectuateAmortizationOfInstallmentsRequest> {

    /**
     * The request is forwarded unchanged; an error Single skips the mapping and reaches the
     * subscriber as is.
     */
    override fun execute(params: PostEffectuateAmortizationOfInstallmentsRequest): Single<AfterSalesEffectuateAmortizationOfInstallmentsVO> =
        repository.effectuateAmortization(params).map {
            // A missing bankSlip gives a null bankSlip in the VO, while the two hours are copied
            // untouched.
            AfterSalesEffectuateAmortizationOfInstallmentsVO(
                action = it.action,
                bankSlip = it.bankSlip?.let { bankSlip -> BankSlipMapper.toBankSlipVO(bankSlip) },
                startRenegotiationHour = it.startRenegotiationHour,
                stopRenegotiationHour = it.stopRenegotiationHour
            )
        }
}
