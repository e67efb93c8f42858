/*
 * Declares the barcode-payment operations as an interface whose methods are all POST calls
 * identified by an opKey rather than a path; the HTTP layer behind the annotations builds the
 * calls. Methods that take a request send it as the body via @Body, while simulateBarcode,
 * effectBarcodePayment and effectScheduledPayment send no body. Every method except
 * effectScheduledPayment is also marked @Mock.
 */
package br.com.daldadex.iti.paymentbarcode.data.api

import br.com.daldadex.iti.paymentbarcode.data.request.CheckRestrictionPaymentRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeConsultBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeReceiptRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentMethodsRequest
import br.com.daldadex.iti.paymentbarcode.data.request.ValidationPaymentBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.response.CheckRestrictionPaymentResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeConsultBarcodeResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeEffectPaymentResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentMethodsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.ValidationPaymentBarcodeResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface PaymentBarcodeApi {

    @POST(opKey = "simula_codigo_barras")
    @Mock
    fun simulateBarcode(): Any

    @POST(opKey = "consulta_codigo_barras")
    @Mock
    fun consultBarcode(@Body request: PaymentBarcodeConsultBarcodeRequest): PaymentBarcodeConsultBarcodeResponse

    @POST(opKey = "valida_codigo_barras")
    @Mock
    fun validateBarcode(@Body request: ValidationPaymentBarcodeRequest): ValidationPaymentBarcodeResponse

    @POST(opKey = "formasDePagamento")
    @Mock
    fun paymentMethods(@Body request: PaymentMethodsRequest): PaymentMethodsResponse

    @POST(opKey = "check_restriction")
    @Mock
    fun checkRestriction(@Body request: CheckRestrictionPaymentRequest): CheckRestrictionPaymentResponse

    @POST(opKey = "efetiva_codigo_barras")
    @Mock
    fun effectBarcodePayment(): PaymentBarcodeEffectPaymentResponse

    @POST(opKey = "consulta_comprovante")
    @Mock
    fun consultReceipt(@Body request: PaymentBarcodeReceiptRequest): PaymentBarcodeReceiptResponse

    /**
     * Parses into PaymentBarcodeEffectPaymentResponse, the same type effectBarcodePayment returns,
     * so both outcomes can be handled by one piece of code.
     */
    @POST(opKey = "efetiva_agendamento")
    fun effectScheduledPayment(): PaymentBarcodeEffectPaymentResponse
}
