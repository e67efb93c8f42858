package br.com.daldadex.iti.reinsertionaftersales.data.repository

import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.AgreementDetailsRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.GetBankSlipRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.GetBankSlipResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Reinsertion after sales repository interface.
 */
interface ReinsertionAfterSalesRepository {

    /**
     * Get response list of agreements and message.
     */
    suspend fun getAgreementsList(): Either<Failure, AgreementsAndMessageResponse>

    /**
     * Get response details of agreement.
     */
    suspend fun getAgreementDetails(request: AgreementDetailsRequest): Either<Failure, AgreementDetailsResponse>

    /**
     * Get Bank Slip using a request.
     */
    suspend fun getBankSlip(request: GetBankSlipRequest): Either<Failure, GetBankSlipResponse>

}
