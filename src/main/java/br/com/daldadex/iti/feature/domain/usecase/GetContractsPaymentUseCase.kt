/*
 * Reads a contract's payment method from AfterSalesRepository as an RxJava Single and turns the
 * answer into the screen's value object through ContractsPaymentMapper.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.domain.mapper.ContractsPaymentMapper
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentMethodVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

/** The automatic debit state and accounts of a contract, by contract id. */
class GetContractsPaymentUseCase(private val repository: AfterSalesRepository) :
    UseCase<ContractsPaymentMethodVO, String> {

    /**
     * params is the contract id; an error Single from the repository skips the mapper and reaches
     * the subscriber unchanged.
     */
    override fun execute(params: String): Single<ContractsPaymentMethodVO> =
        repository.getContractsPaymentMethod(params).map(ContractsPaymentMapper::toContractsPaymentMethodVO)
}
