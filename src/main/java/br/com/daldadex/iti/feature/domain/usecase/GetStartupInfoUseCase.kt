/*
 * Has the same shape as GetContractsPaymentUseCase: one repository call keyed by a String id, with
 * the answer mapped by StartupInfoMapper.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.domain.mapper.StartupInfoMapper
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.StartupInfoVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

/** What the after-sales start of a contract opens, with its contract management. */
class GetStartupInfoUseCase(private val repository: AfterSalesRepository) : UseCase<StartupInfoVO, String> {
    /**
     * A failed getStartupInfo never reaches toStartupInfoVO, since map only touches success
     * values.
     */
    override fun execute(params: String): Single<StartupInfoVO> =
        repository.getStartupInfo(params).map(StartupInfoMapper::toStartupInfoVO)
}
