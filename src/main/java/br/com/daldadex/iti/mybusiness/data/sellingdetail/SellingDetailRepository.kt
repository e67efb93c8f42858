/*
 * Declares the layer above the data source, which exposes the same seven operations as Flows of
 * Result instead of suspend calls. Each read is keyed by a statement id, and the Pix
 * classification takes the whole request object. The functions do not suspend themselves. The work
 * and its outcome reach the caller through the returned Flow, with success or failure carried in
 * the project's Result type.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail

import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusiness.result.Result

import kotlinx.coroutines.flow.Flow

interface SellingDetailRepository {

    /**
     * Each getter pairs with the SellingDetailDataSource fetch that has the same response type.
     */
    fun getSellingDetail(statementId: String): Flow<Result<SellingDetailResponse>>

    fun getPayment(statementId: String): Flow<Result<SellingDetailPaymentResponse>>

    fun getStatus(statementId: String): Flow<Result<SellingDetailStatusResponse>>

    fun getReceivement(statementId: String): Flow<Result<SellingDetailReceivementResponse>>

    fun getPayerInformation(statementId: String): Flow<Result<SellingDetailPayerInformationResponse>>

    fun getCardDetailPix(statementId: String): Flow<Result<CardDetailPixResponse>>

    /**
     * Here Result wraps a non-null Void, while the matching data source call returns Void?.
     */
    fun classifyPixSale(request: ClassifySalePixRequest): Flow<Result<Void>>
}
