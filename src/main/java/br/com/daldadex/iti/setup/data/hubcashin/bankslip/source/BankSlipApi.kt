/*
 * Declares the remote call that posts a bank slip generation request and returns the generated
 * slip response.
 */
package br.com.daldadex.iti.setup.data.hubcashin.bankslip.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.setup.data.model.limits.GenerateBankSlipResponse
import br.com.daldadex.iti.setup.data.model.limits.GenerateBankslipRequest
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

internal interface BankSlipApi {
    /**
     * The call is identified by an operation key rather than a URL path.
     */
    @POST(opKey = "geraBoleto")
    @Mock
    fun generateBankSlip(@Body request: GenerateBankslipRequest): GenerateBankSlipResponse

    companion object
}
