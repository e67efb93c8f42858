/*
 * Maps a cancel response's success part, which may be null, into a success value whose message
 * falls back to emptyString().
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityCancelDTO
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

fun SalaryPortabilityCancelDTO.Success?.toCancelSuccessVO(): SalaryPortabilitySuccessV0 {
    return SalaryPortabilitySuccessV0(
        message = this?.successCreationMessage ?: emptyString()
    )
}
