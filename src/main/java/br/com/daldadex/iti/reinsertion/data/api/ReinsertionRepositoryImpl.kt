/*
 * Adapts remote calls and local storage to the ReinsertionRepository contract, returning each
 * result as an Either of Failure or a response. Every operation passes its body to the inherited
 * makeRequest, which also receives the injected dispatcher through the overridden property. The
 * bodies only build Either.Right, so any Left must come from makeRequest. Renegotiation simulation
 * and intention creation go through api. Debts, FAQ, proposals and renegotiations go through
 * apiCharon, and PDF files and the first-access flag go through source.
 */
package br.com.daldadex.iti.reinsertion.data.api

import br.com.daldadex.iti.reinsertion.data.repository.BaseReinsertionRepository
import br.com.daldadex.iti.reinsertion.data.repository.source.ReinsertionDataSource
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.ProductType
import br.com.daldadex.iti.reinsertion.domain.model.request.GetProposalsRequest
import br.com.daldadex.iti.reinsertion.domain.model.request.ProposalDetailsRequest
import br.com.daldadex.iti.reinsertion.domain.model.request.RenegotiationIntentionRequest
import br.com.daldadex.iti.reinsertion.domain.model.request.SimulationRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationIntentionResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.SimulationResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

/**
 * No call depends on another, so the methods can be invoked in any order.
 */
internal class ReinsertionRepositoryImpl(
    private val api: ReinsertionAPI,
    private val apiCharon: ReinsertionCharonApi,
    private val source: ReinsertionDataSource,
    override val dispatcher: CoroutineDispatcher
) : BaseReinsertionRepository(),
    ReinsertionRepository {

    override suspend fun getDebts(): Either<Failure, SectionsAndMessagesResponse> = makeRequest {
        // Debts and renegotiations are filtered by the same fixed product id, sent as the
        // productId query.
        val queries = mapOf("productId" to ProductType.QUITA_ITI.id)
        Either.Right(apiCharon.findDebts(queries))
    }

    override suspend fun createPDFFile(fileId: String, fileType: String): Either<Failure, File> = makeRequest {
        // The source is asked to create the file with deleteOnExit set, and the returned File is
        // wrapped as is.
        Either.Right(source.createPDFFile(fileId, fileType, deleteOnExit = true))
    }

    override suspend fun simulateRenegotiation(request: SimulationRequest): Either<Failure, SimulationResponse> =
        makeRequest {
            Either.Right(api.simulateIntent(request))
        }

    override suspend fun createRenegotiation(request: RenegotiationIntentionRequest): Either<Failure, RenegotiationIntentionResponse> =
        makeRequest {
            Either.Right(api.createIntention(request))
        }

    override suspend fun getFaq(): Either<Failure, FaqResponse> = makeRequest {
        Either.Right(apiCharon.getFaqs())
    }

    override suspend fun getProposalDetails(request: ProposalDetailsRequest): Either<Failure, ProposalDetailsResponse> =
        makeRequest {
            val queries = mapOf(
                "fundId" to request.fundId,
                "proposalId" to request.proposalId,
                "walletIds" to request.walletIds.reduce { acc, element -> "$acc,$element" },
                "debtHasPromise" to request.debtHasPromise.toString()
            )
            Either.Right(apiCharon.getProposalDetails(queries))
        }

    override suspend fun getProposals(request: GetProposalsRequest): Either<Failure, GetProposalsResponse> =
        makeRequest {
            // The pair list becomes a map; its keys are all distinct, so no entry is overwritten.
            val queries = buildProposalsQuery(request).toMap()
            Either.Right(apiCharon.getProposals(queries))
        }

    // Optional promise and date filters are only sent when present.
    private fun buildProposalsQuery(request: GetProposalsRequest): ArrayList<Pair<String, String>> {
        val queries = arrayListOf(
            "fundId" to request.fundId,
            "walletIds" to request.walletIds.reduce { acc, element -> "$acc,$element" }
        )
        // promiseValue is converted to text, while the two payment dates are added as the strings
        // they already are.
        request.promiseValue?.let { queries.add("promiseValue" to it.toString()) }
        request.paymentDatePromise?.let { queries.add("paymentDatePromise" to it) }
        request.paymentDateOtherInstallments?.let {
            queries.add("paymentDateOtherInstallments" to it)
        }
        return queries
    }

    override suspend fun setNotFirstAccess(): Either<Failure, Unit> = makeRequest {
        // The flag is written first, and only then is success reported with Unit, since there is
        // no value to return.
        source.setNotFirstAccess()
        Either.Right(Unit)
    }

    override suspend fun isFirstAccess(): Either<Failure, Boolean> = makeRequest {
        Either.Right(source.isFirstAccess())
    }

    override suspend fun getRenegotiations(): Either<Failure, RenegotiationsResponse> = makeRequest {
        val queries = mapOf("productId" to ProductType.QUITA_ITI.id)
        Either.Right(apiCharon.getRenegotiations(queries))
    }
}
