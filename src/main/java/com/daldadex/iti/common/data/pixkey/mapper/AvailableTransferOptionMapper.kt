package com.daldadex.iti.common.data.pixkey.mapper

import com.daldadex.iti.common.data.pixkey.model.AvailableTransferOptionsDTO
import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import javax.inject.Inject

class AvailableTransferOptionMapper @Inject constructor() {
    /**
     * Dereferences each nested option without a null check, so every option object must be present
     * in the DTO.
     */
    fun mapToBO(dto: AvailableTransferOptionsDTO) =
        AvailableTransferOptionsBO(
            emailEnable = dto.email.enabled,
            cellNumberEnable = dto.phone.enabled,
            cpfCnpjEnable = dto.document.enabled,
            randomKeyEnable = dto.randomKey.enabled,
            bankAccountEnable = dto.bankAccount.enabled
        )
}
