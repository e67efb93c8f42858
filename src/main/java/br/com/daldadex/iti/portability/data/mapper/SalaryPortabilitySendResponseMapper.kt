/*
 * Maps the two success variants of the send response to domain objects: Success becomes a single
 * creation message and SuccessCreateAccount becomes the account-created screen data. Each missing
 * text is replaced with defaultString().
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.send.SalaryPortabilitySendResponseDTO
import br.com.daldadex.iti.portability.domain.vo.SalaryPortabilitySendVO
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessCreateV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

internal fun SalaryPortabilitySendResponseDTO.Success.toSalaryPortabilitySendVO() =
    SalaryPortabilitySendVO(
        successCreationMessage = successCreationMessage ?: defaultString()
    )

/**
 * Every field, portabilityRequestCode included, falls back to defaultString(), so an incomplete
 * response still builds a full object instead of failing.
 */
fun SalaryPortabilitySendResponseDTO.SuccessCreateAccount.toSuccessCreateV0() =
    SalaryPortabilitySuccessCreateV0(
        title = title ?: defaultString(),
        description = description ?: defaultString(),
        agencyValue = agencyValue ?: defaultString(),
        accountValue = accountValue ?: defaultString(),
        buttonPrimaryText = buttonPrimaryText ?: defaultString(),
        buttonSecondaryText = buttonSecondaryText ?: defaultString(),
        modalTitle = modalTitle ?: defaultString(),
        modalDescription = modalDescription ?: defaultString(),
        portabilityRequestCode = portabilityRequestCode ?: defaultString()
    )
