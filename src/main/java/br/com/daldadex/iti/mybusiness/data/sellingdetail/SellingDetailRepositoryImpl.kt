/*
 * Exposes the selling-detail data source as a repository in which each operation wraps exactly one
 * data-source call in makeRequestFlow, yielding a Flow of Result. The repository keeps no state of
 * its own and passes each argument straight through, and all methods but classifyPixSale look data
 * up by a statement id. No call order is needed between the methods, since none uses another's
 * output.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail

import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusiness.result.Result

import kotlinx.coroutines.flow.Flow

/**
 * The data source is the only dependency, so replacing it changes where every method gets its
 * data.
 */
class SellingDetailRepositoryImpl(private val dataSource: SellingDetailDataSource) :
    SellingDetailRepository {
    override fun getSellingDetail(statementId: String): Flow<Result<SellingDetailResponse>> {
        // The fetch sits inside the lambda, so it runs under makeRequestFlow's handling rather
        // than directly in this method.
        return makeRequestFlow {
            dataSource.fetchMainData(statementId)
        }
    }

    override fun getPayment(statementId: String): Flow<Result<SellingDetailPaymentResponse>> {
        return makeRequestFlow {
            dataSource.fetchPaymentData(statementId)
        }
    }

    override fun getStatus(statementId: String): Flow<Result<SellingDetailStatusResponse>> {
        return makeRequestFlow {
            dataSource.fetchStatusData(statementId)
        }
    }

    override fun getReceivement(statementId: String): Flow<Result<SellingDetailReceivementResponse>> {
        return makeRequestFlow {
            dataSource.fetchReceivementData(statementId)
        }
    }

    override fun getPayerInformation(statementId: String): Flow<Result<SellingDetailPayerInformationResponse>> {
        return makeRequestFlow {
            dataSource.fetchPayerInformationData(statementId)
        }
    }

    /**
     * Unlike the other lookups, this returns a type from the shared remote responses package.
     */
    override fun getCardDetailPix(statementId: String): Flow<Result<CardDetailPixResponse>> {
        return makeRequestFlow {
            dataSource.fetchSellingDetailPix(statementId)
        }
    }

    /**
     * Takes a request body instead of a statement id, and its Result carries Void, so success
     * brings no payload.
     */
    override fun classifyPixSale(request: ClassifySalePixRequest): Flow<Result<Void>> {
        return makeRequestFlow {
            dataSource.classifyPixSale(request)
        }
    }
}
