/*
 * Supplies QR-code data for a code as suspending calls: the instructions used by QrCodeItiUseCase,
 * and PJ holder details.
 */
package br.com.daldadex.iti.pix.qrcode.usecase

import br.com.daldadex.iti.pix.core.data.dto.PJHolderResponse
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeInstructionsResponse

interface QrCodeRepository {
    suspend fun fetchInstructions(code: String): QrCodeInstructionsResponse
    suspend fun fetchPjHolder(code: String): PJHolderResponse
}
