package br.com.daldadex.sdk.android.authcore

import br.com.daldadex.sdk.android.authcore.model.HighRiskTransactionDTO
import br.com.daldadex.sdk.android.authcore.model.HighRiskTransactionRequest
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

/**
 * Interface para autenticação de biometria facial em transações de alto risco
 */
interface HighRiskTransactionApi {

    /**
     * Autentica biometria facial da transação de alto risco.
     */
    @POST(opKey = "_autenticaBiometriaFacialTransacaoAltoRisco")
    fun authBiometryTransaction(
        @Body mHighRiskTransactionRequest: HighRiskTransactionRequest
    ): HighRiskTransactionDTO

}
