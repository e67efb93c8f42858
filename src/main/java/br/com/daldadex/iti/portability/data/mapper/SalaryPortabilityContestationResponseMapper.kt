/*
 * Maps a contestation response's success part, which may be null, into a success value; a null
 * part or message gives emptyString() as the message.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityContestationDTO
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

fun SalaryPortabilityContestationDTO.Success?.toContestationSuccessVO(): SalaryPortabilitySuccessV0 {
    return SalaryPortabilitySuccessV0(
        message = this?.successCreationMessage ?: emptyString()
    )
}
