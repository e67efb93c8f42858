/*
 * Converts a response error, which may be null, into an error value with no nullable fields: each
 * missing string becomes emptyString() and a missing hasCloseButton becomes false, so a null error
 * gives an all-default value.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.error.Error
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

fun Error?.toErrorVO(): SalaryPortabilityErrorVO {
    return SalaryPortabilityErrorVO(
        code = this?.code ?: emptyString(),
        title = this?.title ?: emptyString(),
        message = this?.message ?: emptyString(),
        image = this?.image ?: emptyString(),
        buttonText = this?.buttonText ?: emptyString(),
        hasCloseButton = this?.hasCloseButton ?: false,
        buttonAction = this?.buttonAction ?: emptyString(),
        closeButtonAction = this?.closeButtonAction ?: emptyString()
    )
}
