/*
 * Loads a PixQrCodeRequest through the repository as FetchPixQrCodeInstructionsParams, converts a
 * successful PixQrCodeResponse into a PaymentDTO with the injected mapper, and wraps that payment
 * as a PixTransferType. The mapper is a constructor parameter, so a different Mapper can be
 * supplied.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.functional.map
import com.daldadex.iti.core.mapper.Mapper
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructionsParams
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure

/** Reads a Pix QR code's payment instructions and turns them into the Pix transfer to confirm. */
class FetchPixQrCodeInstructionsUseCase(
    private val repository: Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>>,
    private val mapper: Mapper<PixQrCodeResponse, PaymentDTO>
) {
    /**
     * The lambda only receives a PixQrCodeResponse, so a Failure never reaches the mapper.
     */
    suspend fun execute(request: PixQrCodeRequest): Either<Failure, PixTransferType> =
        repository.load(FetchPixQrCodeInstructionsParams(request)).map { PixTransferType(mapper.map(it)) }
}
