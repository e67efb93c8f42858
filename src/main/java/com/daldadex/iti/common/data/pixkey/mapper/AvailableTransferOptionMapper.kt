/*
 * Turns the server's per-type transfer availability into a flat set of booleans for the domain
 * layer.
 */
package com.daldadex.iti.common.data.pixkey.mapper

import com.daldadex.iti.common.data.pixkey.model.AvailableTransferOptionsDTO
import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import javax.inject.Inject

class AvailableTransferOptionMapper @Inject constructor() {
    /**
     * A missing option, or one whose isEnabled is null, becomes false; only an explicit true
     * enables that transfer type.
     */
    fun mapToBO(dto: AvailableTransferOptionsDTO) =
        AvailableTransferOptionsBO(
            emailEnable = dto.email?.isEnabled == true,
            cellNumberEnable = dto.phone?.isEnabled == true,
            cpfCnpjEnable = dto.document?.isEnabled == true,
            randomKeyEnable = dto.randomKey?.isEnabled == true,
            bankAccountEnable = dto.bankAccount?.isEnabled == true
        )
}
