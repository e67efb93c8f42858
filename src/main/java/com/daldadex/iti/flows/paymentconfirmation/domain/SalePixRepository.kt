package com.daldadex.iti.flows.paymentconfirmation.domain

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.flows.paymentconfirmation.data.models.PaymentQrCodePixRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure

/**
 * The success value is typed Any, so callers cannot rely on a specific result type. Errors arrive
 * as a Failure.
 */
interface SalePixRepository {

    /**
     * Envia uma venda de pagamento Pix.
     *
     * @param request Recebe o corpo da solicitação para inícialização do fluxo.
     * @return Um objeto do tipo Either, onde encapsula o status da requisição, se ela ocorreu normalmente retorna um objeto
     * com o resultado.
     */
    suspend fun sendSalePix(request: PaymentQrCodePixRequest): Either<out Failure, Any>
}
