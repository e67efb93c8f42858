/*
 * Implements the repository contract by passing each Charon API call, wrapped in Either.Right, to
 * makeRequest from BaseReinsertionAfterSalesRepository. The injected dispatcher fills a property
 * that this base class declares. This class only builds the request arguments and does not map the
 * responses.
 */
package br.com.daldadex.iti.reinsertionaftersales.data.repository

import br.com.daldadex.iti.reinsertionaftersales.data.BaseReinsertionAfterSalesRepository
import br.com.daldadex.iti.reinsertionaftersales.data.api.ReinsertionAfterSalesCharonApi
import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.AgreementDetailsRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.GetBankSlipRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.GetBankSlipResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reinsertion after sales repository implementation.
 */
internal class ReinsertionAfterSalesRepositoryImpl(
    private val afterSalesCharonApi: ReinsertionAfterSalesCharonApi,
    override val dispatcher: CoroutineDispatcher
) : BaseReinsertionAfterSalesRepository(), ReinsertionAfterSalesRepository {

    override suspend fun getAgreementsList(): Either<Failure, AgreementsAndMessageResponse> {
        // The API response is returned unchanged as the Right value, so any Left comes from
        // makeRequest.
        return makeRequest { Either.Right(afterSalesCharonApi.getAgreementManagement()) }
    }

    override suspend fun getAgreementDetails(request: AgreementDetailsRequest): Either<Failure, AgreementDetailsResponse> {
        return makeRequest {
            // The two request fields go into a map under fixed keys. For example, agreementId 42
            // and agreementDebtOwner X become the map {agreementId=42, debtOwner=X}.
            Either.Right(afterSalesCharonApi.getAgreementDetails(mapOf(Pair("agreementId", request.agreementId), Pair("debtOwner", request.agreementDebtOwner))))
        }
    }

    override suspend fun getBankSlip(request: GetBankSlipRequest): Either<Failure, GetBankSlipResponse> {
        // The request object is posted as it is, without copying its fields into a map.
        return makeRequest { Either.Right(afterSalesCharonApi.postBankSlip(request)) }
    }
}
