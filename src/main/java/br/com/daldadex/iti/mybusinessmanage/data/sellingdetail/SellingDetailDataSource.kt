/*
 * Declares the suspend calls through which the selling-detail data layer fetches one statement,
 * one call and response type per section of a sale. Each fetch is keyed only by the statement ID
 * string, and no call takes another's result, so a caller may ask for any section on its own.
 * classifyPixSale is the only call that takes a request object, and its Void result carries no
 * data back to the caller.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusResponse

interface SellingDetailDataSource {

    suspend fun fetchMainData(statementId: String): SellingDetailResponse

    suspend fun fetchStatusData(statementId: String): SellingDetailStatusResponse

    suspend fun fetchReceivementData(statementId: String): SellingDetailReceivementResponse

    suspend fun fetchPaymentData(statementId: String): SellingDetailPaymentResponse

    suspend fun fetchPayerInformationData(statementId: String): SellingDetailPayerInformationResponse

    suspend fun fetchSellingDetailPix(statementId: String): CardDetailPixResponse

    suspend fun classifyPixSale(request: ClassifySalePixRequest): Void
}
