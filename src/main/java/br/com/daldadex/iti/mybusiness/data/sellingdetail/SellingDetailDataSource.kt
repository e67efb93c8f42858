/*
 * Declares the contract for loading one sale's detail from a statement id. The work is split into
 * separate calls for the main record, payment, status, receivement, payer and Pix card detail,
 * plus one call that classifies a Pix sale. All are suspend functions that return the response
 * type directly, with no wrapper around the result.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail

import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse

interface SellingDetailDataSource {

    suspend fun fetchMainData(statementId: String): SellingDetailResponse

    suspend fun fetchPaymentData(statementId: String): SellingDetailPaymentResponse

    suspend fun fetchStatusData(statementId: String): SellingDetailStatusResponse

    suspend fun fetchReceivementData(statementId: String): SellingDetailReceivementResponse

    suspend fun fetchPayerInformationData(statementId: String): SellingDetailPayerInformationResponse

    suspend fun fetchSellingDetailPix(statementId: String): CardDetailPixResponse

    /**
     * Returns a nullable Void, so no payload is expected and a caller learns only that the call
     * finished.
     */
    suspend fun classifyPixSale(request: ClassifySalePixRequest): Void?
}
