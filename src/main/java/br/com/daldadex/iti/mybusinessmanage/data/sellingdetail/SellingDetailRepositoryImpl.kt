/*
 * Exposes the selling-detail data for one statement as flows of Result values, plus a Pix sale
 * classification. Each method hands one SellingDetailDataSource call to makeFlowResult as a lambda
 * and returns the resulting flow. The repository keeps no state of its own and no method depends
 * on another, so they can be called in any order.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeFlowResult
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusinessmanage.result.Result

import kotlinx.coroutines.flow.Flow

/**
 * The injected dataSource is the only collaborator, so every flow's content comes from it alone.
 */
class SellingDetailRepositoryImpl(
    private val dataSource: SellingDetailDataSource
) : SellingDetailRepository {

    /**
     * The fetch sits inside a lambda, so makeFlowResult decides when it runs, not this method.
     */
    override fun observeSellingDetail(statementId: String):
            Flow<Result<SellingDetailResponse>> = makeFlowResult {
        dataSource.fetchMainData(statementId)
    }

    override fun observePayment(statementId: String): Flow<Result<SellingDetailPaymentResponse>> =
        makeFlowResult {
            dataSource.fetchPaymentData(statementId)
        }

    override fun observeStatus(statementId: String): Flow<Result<SellingDetailStatusResponse>> =
        makeFlowResult {
            dataSource.fetchStatusData(statementId)
        }

    override fun observeReceivement(statementId: String):
            Flow<Result<SellingDetailReceivementResponse>> =
        makeFlowResult {
            dataSource.fetchReceivementData(statementId)
        }

    override fun observePayerInformation(statementId: String):
            Flow<Result<SellingDetailPayerInformationResponse>> =
        makeFlowResult {
            dataSource.fetchPayerInformationData(statementId)
        }

    /**
     * The data source call is named fetchSellingDetailPix, but its result is typed here as
     * CardDetailPixResponse.
     */
    override fun observeCardDetailPix(statementId: String): Flow<Result<CardDetailPixResponse>> =
        makeFlowResult {
            dataSource.fetchSellingDetailPix(statementId)
        }

    /**
     * This method takes a request object rather than a statementId. Void gives no usable payload,
     * so collectors can only act on the outcome.
     */
    override fun classifyPixSale(request: ClassifySalePixRequest): Flow<Result<Void>> =
        makeFlowResult {
            dataSource.classifyPixSale(request)
        }
}
