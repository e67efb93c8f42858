/*
 * Implements SellingDetailDataSource over the remote MyBusinessApi. Each read takes a statement id
 * and issues one API call, and one write sends a Pix classification. Every method passes its call
 * to makeRequest along with the api, so whatever that helper does with the raw response or a
 * failure applies the same way to all seven calls. The class holds no state other than the api, so
 * its calls can run in any order.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse

class NetworkSellingDetailDataSource(
    private val api: MyBusinessApi
) : SellingDetailDataSource {

    /**
     * Inside each makeRequest block, the fetch function is called on the api that was passed in.
     * The statement id is sent as a one-entry map keyed statement_id, so renaming that key changes
     * the request for every read.
     */
    override suspend fun fetchMainData(statementId: String) = makeRequest(api) {
        fetchSellingDetail(mapOf("statement_id" to statementId))
    }

    override suspend fun fetchPaymentData(statementId: String) = makeRequest(api) {
        fetchSellingDetailPayment(mapOf("statement_id" to statementId))
    }

    override suspend fun fetchStatusData(statementId: String) = makeRequest(api) {
        fetchSellingDetailStatus(mapOf("statement_id" to statementId))
    }

    override suspend fun fetchReceivementData(statementId: String) = makeRequest(api) {
        fetchSellingDetailReceivement(mapOf("statement_id" to statementId))
    }

    override suspend fun fetchPayerInformationData(statementId: String) = makeRequest(api) {
        fetchSellingDetailPayer(mapOf("statement_id" to statementId))
    }

    /**
     * This read uses the same map shape as the others, but calls fetchCardDetailPix and returns
     * CardDetailPixResponse from the shared remote responses package.
     */
    override suspend fun fetchSellingDetailPix(statementId: String) = makeRequest(api) {
        fetchCardDetailPix(mapOf("statement_id" to statementId))
    }

    /**
     * Unlike the reads, this call passes the id and the pix value from the request as two separate
     * arguments instead of wrapping them in a map.
     */
    override suspend fun classifyPixSale(request: ClassifySalePixRequest) = makeRequest(api) {
        updateStatementPix(request.statementId, request.pix)
    }
}
