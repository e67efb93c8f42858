/*
 * Sends an overdue bank slip request through AfterSalesRepository.effectuateOverdue and converts
 * the EffectuateOverdueResponse into an EffectuateOverdueVO with EffectuateOverdueMapper, so
 * callers only ever handle the view object.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateOverdueBankSlipRequest
import br.com.daldadex.iti.feature.data.model.response.EffectuateOverdueResponse
import br.com.daldadex.iti.feature.domain.mapper.EffectuateOverdueMapper
import br.com.daldadex.iti.feature.ui.overdue.vo.EffectuateOverdueVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class PostEffectuateOverdueBankSlipUserCase(
    private val repository: AfterSalesRepository
) : UseCase<EffectuateOverdueVO, PostEffectuateOverdueBankSlipRequest> {

    override fun execute(params: PostEffectuateOverdueBankSlipRequest): Single<EffectuateOverdueVO> {
        // Repository errors reach the subscriber unchanged, and an exception thrown inside the
        // mapper also ends the Single with onError.
        return repository.effectuateOverdue(params).map(::mapEffectuateOverdueResponse)
    }

    private fun mapEffectuateOverdueResponse(response: EffectuateOverdueResponse): EffectuateOverdueVO {
        return EffectuateOverdueMapper.responseToVO(response)
    }

}
