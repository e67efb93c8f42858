/*
 * Every call suspends and returns a response DTO. Only contestation and PDF download take an
 * argument, and that argument is a single id string. The start data, hub list and tips calls take
 * nothing from the caller.
 */
package br.com.daldadex.iti.portability.data

import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityContestationDTO
import br.com.daldadex.iti.portability.data.dto.response.hub.SalaryPortabilityHubDTO
import br.com.daldadex.iti.portability.data.dto.response.informal.SalaryPortabilityInformalTipsDTO
import br.com.daldadex.iti.portability.data.dto.response.pdf.SalaryPortabilityPdfDTO
import br.com.daldadex.iti.portability.data.dto.response.start.SalaryPortabilityStartDTO

interface SalaryPortabilityRepository {
    suspend fun fetchPortabilityStartData(): SalaryPortabilityStartDTO
    suspend fun fetchHubList(): SalaryPortabilityHubDTO
    /**
     * Takes only the portability request id.
     */
    suspend fun submitContestationSalaryPortability(id: String): SalaryPortabilityContestationDTO
    /**
     * SalaryPortabilityPdfRequest carries a pdfId under the JSON key id_solicitacao_portabilidade.
     */
    suspend fun downloadPdf(pdfId: String): SalaryPortabilityPdfDTO
    suspend fun getTips(): SalaryPortabilityInformalTipsDTO
}
