/*
 * Implements SellingDetailDataSource by forwarding each call to MyBusinessApi inside
 * makeSafeRequest, with one endpoint per section of a sale's detail: main data, payment, status,
 * receivement, payer and Pix. Every fetch takes the same statement ID and sends it as the single
 * entry of a map keyed "statement_id", and the class keeps no state of its own between calls.
 * Classifying a Pix sale is the one write, and it passes the request's fields as separate
 * arguments rather than as a map.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusResponse

class NetworkSellingDetailDataSource(
    private val api: MyBusinessApi
) : SellingDetailDataSource {

    /**
     * No return type is written, so Kotlin infers it from what makeSafeRequest returns here, and
     * that must still match the SellingDetailResponse the interface declares; a change to the API
     * method's return type breaks this override rather than compiling silently.
     */
    override suspend fun fetchMainData(
        statementId: String
    ) = makeSafeRequest { api.fetchSellingDetail(mapOf("statement_id" to statementId)) }

    override suspend fun fetchPaymentData(
        statementId: String
    ) = makeSafeRequest {
        api.fetchSellingDetailCard(mapOf("statement_id" to statementId))
    }

    override suspend fun fetchStatusData(
        statementId: String
    ) = makeSafeRequest {
        api.fetchSellingDetailStatus(
            mapOf(
                "statement_id" to statementId
            )
        )
    }

    override suspend fun fetchReceivementData(statementId: String) =
        makeSafeRequest {
            api.fetchSellingDetailReceivement(
                mapOf(
                    "statement_id" to statementId
                )
            )
        }

    override suspend fun fetchPayerInformationData(statementId: String) =
        makeSafeRequest {
            api.fetchSellingDetailPayer(
                mapOf(
                    "statement_id" to statementId
                )
            )
        }

    override suspend fun fetchSellingDetailPix(statementId: String) =
        makeSafeRequest {
            api.fetchSellingDetailPix(mapOf("statement_id" to statementId))
        }

    /**
     * statementId and isSale are handed to updateStatementPix by position, so their order must
     * follow that API method's parameters.
     */
    override suspend fun classifyPixSale(request: ClassifySalePixRequest) =
        makeSafeRequest {
            api
                .updateStatementPix(
                    request.statementId, request.isSale
                )
        }
}
