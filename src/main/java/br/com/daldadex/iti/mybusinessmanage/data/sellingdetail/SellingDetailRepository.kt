/*
 * Declares the repository that exposes the selling-detail lookups for one statement as streams,
 * one non-suspending function per section of a sale. Each function takes the statement ID and
 * returns a Flow of Result around the same response type that SellingDetailDataSource returns for
 * that section. Reads and the single write share this shape, so callers can handle every section
 * the same way.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

interface SellingDetailRepository {

    fun observeSellingDetail(
        statementId: String
    ): Flow<Result<SellingDetailResponse>>

    fun observeStatus(
        statementId: String
    ): Flow<Result<SellingDetailStatusResponse>>

    fun observeReceivement(
        statementId: String
    ): Flow<Result<SellingDetailReceivementResponse>>

    fun observePayment(
        statementId: String
    ): Flow<Result<SellingDetailPaymentResponse>>

    fun observePayerInformation(
        statementId: String
    ): Flow<Result<SellingDetailPayerInformationResponse>>

    fun observeCardDetailPix(
        statementId: String
    ): Flow<Result<CardDetailPixResponse>>

    /**
     * The Pix classification write is wrapped the same way as the reads, and its Void payload
     * means a Result here carries no data.
     */
    fun classifyPixSale(request: ClassifySalePixRequest): Flow<Result<Void>>

}
