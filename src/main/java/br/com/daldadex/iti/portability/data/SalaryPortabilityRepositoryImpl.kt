/*
 * Builds and sends the salary portability API requests. Every method runs on Dispatchers.IO via
 * withContext and returns the API's DTO unchanged, so any exception from an API call reaches the
 * suspending caller. The start, hub and contestation requests are filled from the session's salary
 * portability bank account. The PDF and tips calls send no session data. Only the contestation
 * call adds a correlation id, and it generates a fresh one on each call.
 */
package br.com.daldadex.iti.portability.data

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.data.dto.request.AccountRequest
import br.com.daldadex.iti.portability.data.dto.request.ContestationData
import br.com.daldadex.iti.portability.data.dto.request.Data
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityContestationRequest
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityHubRequest
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityPdfRequest
import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityContestationDTO
import br.com.daldadex.iti.portability.data.dto.response.hub.SalaryPortabilityHubDTO
import br.com.daldadex.iti.portability.data.dto.response.informal.SalaryPortabilityInformalTipsDTO
import br.com.daldadex.iti.portability.data.dto.response.pdf.SalaryPortabilityPdfDTO
import br.com.daldadex.iti.portability.data.dto.response.start.SalaryPortabilityStartDTO
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class SalaryPortabilityRepositoryImpl(
    private val api: SalaryPortabilityApi,
    private val sessionProvider: SalaryPortabilitySessionProvider
) : SalaryPortabilityRepository {

    override suspend fun fetchPortabilityStartData(): SalaryPortabilityStartDTO = withContext(Dispatchers.IO) {
        // Maps agency to branch, bankNumber to key, accountNumber to number and accountDigit to
        // account. getAccountInfo() is called again for each field, so the four values come from
        // four separate calls.
        val request = AccountRequest(
            data = Data(
                branch = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.agency,
                key = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.bankNumber,
                number = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.accountNumber,
                account = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.accountDigit
            )
        )
        api.startPortability(request)
    }

    override suspend fun fetchHubList(): SalaryPortabilityHubDTO = withContext(Dispatchers.IO) {
        // Uses the same field mapping as the start request, but wraps it in the hub request's own
        // nested Data type.
        val request = SalaryPortabilityHubRequest(
            data = SalaryPortabilityHubRequest.Data(
                branch = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.agency,
                key = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.bankNumber,
                number = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.accountNumber,
                account = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.accountDigit
            )
        )
        api.fetchHub(request)
    }

    override suspend fun submitContestationSalaryPortability(id: String): SalaryPortabilityContestationDTO = withContext(Dispatchers.IO) {
        // A new random UUID is made on each call, so submitting the same id twice sends two
        // different correlation ids.
        val correlationId = UUID.randomUUID().toString()
        // Unlike the other two requests, this one carries the given id and has no number field.
        // The account field still receives accountDigit, not accountNumber.
        val request = SalaryPortabilityContestationRequest(
            data = ContestationData(
                id = id,
                branch = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.agency,
                key = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.bankNumber,
                account = sessionProvider.getAccountInfo().salaryPortabilityBankAccount.accountDigit
            )
        )
        api.submitContestation(correlationId, request)
    }

    override suspend fun downloadPdf(pdfId: String): SalaryPortabilityPdfDTO = withContext(Dispatchers.IO) {
        api.fetchPdf(SalaryPortabilityPdfRequest(pdfId = pdfId))
    }

    override suspend fun getTips(): SalaryPortabilityInformalTipsDTO = withContext(Dispatchers.IO) {
        api.fetchInformalTips()
    }
}
