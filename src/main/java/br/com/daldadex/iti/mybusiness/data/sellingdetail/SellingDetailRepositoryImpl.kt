package br.com.daldadex.iti.mybusiness.data.sellingdetail

import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusiness.result.Result

import kotlinx.coroutines.flow.Flow

/**
 * Each fetch passes its statementId unchanged to a single data source call and wraps it in
 * makeRequest, so every endpoint reports through the same Flow<Result<...>> shape.
 */
class SellingDetailRepositoryImpl(private val dataSource: SellingDetailDataSource) :
    SellingDetailRepository {
    override fun fetchMainData(statementId: String): Flow<Result<SellingDetailResponse>> {
        return makeRequest {
            dataSource.getSellingDetail(statementId)
        }
    }

    override fun fetchPaymentData(statementId: String): Flow<Result<SellingDetailPaymentResponse>> {
        return makeRequest {
            dataSource.getPayment(statementId)
        }
    }

    override fun fetchStatusData(statementId: String): Flow<Result<SellingDetailStatusResponse>> {
        return makeRequest {
            dataSource.getStatus(statementId)
        }
    }

    override fun fetchReceivementData(statementId: String): Flow<Result<SellingDetailReceivementResponse>> {
        return makeRequest {
            dataSource.getReceivement(statementId)
        }
    }

    override fun fetchPayerInformation(statementId: String): Flow<Result<SellingDetailPayerInformationResponse>> {
        return makeRequest {
            dataSource.getPayerInformation(statementId)
        }
    }

    override fun fetchSellingDetailPix(statementId: String): Flow<Result<CardDetailPixResponse>> {
        return makeRequest {
            dataSource.getCardDetailPix(statementId)
        }
    }

    /**
     * The Result carries Void, whose only possible value is null, so callers can act only on
     * whether the classification succeeded or failed, not on any returned body.
     */
    override fun classifyPixSale(request: ClassifySalePixRequest): Flow<Result<Void>> {
        return makeRequest {
            dataSource.classifyPixSale(request)
        }
    }
}
