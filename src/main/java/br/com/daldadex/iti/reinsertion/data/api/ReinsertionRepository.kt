/*
 * Defines the data operations of the renegotiation flow: fetching proposals, proposal details,
 * debts, renegotiations and FAQs; simulating and creating a renegotiation; producing a PDF file;
 * and reading and recording the first-access state. Every method suspends and returns Either with
 * Failure on the left, so callers branch on the result instead of catching exceptions.
 */
package br.com.daldadex.iti.reinsertion.data.api

import br.com.daldadex.iti.reinsertion.domain.error.Failure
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

interface ReinsertionRepository {

    suspend fun getProposals(request: GetProposalsRequest): Either<Failure, GetProposalsResponse>

    suspend fun getProposalDetails(request: ProposalDetailsRequest): Either<Failure, ProposalDetailsResponse>

    /**
     * Unlike the other calls, success here carries a java.io.File rather than a response model.
     */
    suspend fun createPDFFile(fileId: String, fileType: String): Either<Failure, File>

    /**
     * Takes no arguments, so any parameters sent to the backend must come from the implementation
     * rather than the caller.
     */
    suspend fun getDebts(): Either<Failure, SectionsAndMessagesResponse>

    suspend fun getRenegotiations(): Either<Failure, RenegotiationsResponse>

    suspend fun createRenegotiation(request: RenegotiationIntentionRequest): Either<Failure, RenegotiationIntentionResponse>

    /**
     * Success carries Unit, so a Right only tells the caller that the write finished.
     */
    suspend fun setNotFirstAccess(): Either<Failure, Unit>

    /**
     * Right(false) means the flow was opened before; Left means the check itself could not be made.
     */
    suspend fun isFirstAccess(): Either<Failure, Boolean>

    suspend fun simulateRenegotiation(request: SimulationRequest): Either<Failure, SimulationResponse>

    suspend fun getFaq(): Either<Failure, FaqResponse>
}
