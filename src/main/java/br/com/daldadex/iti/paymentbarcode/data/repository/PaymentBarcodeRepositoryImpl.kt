/*
 * Implements PaymentBarcodeRepository by forwarding each call to an injected source. The
 * local-data checks run directly on the caller's thread through LocalDataSource. Each suspending
 * call switches to Dispatchers.IO and delegates to PaymentBarcodeDataSource. The exception is
 * simulation, which calls PaymentBarcodeApi.
 */
package br.com.daldadex.iti.paymentbarcode.data.repository

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeApi
import br.com.daldadex.iti.paymentbarcode.data.request.CheckRestrictionPaymentRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeConsultBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentMethodsRequest
import br.com.daldadex.iti.paymentbarcode.data.request.ValidationPaymentBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.source.LocalDataSource
import br.com.daldadex.iti.paymentbarcode.data.source.PaymentBarcodeCaronteDataSource
import br.com.daldadex.iti.paymentbarcode.data.source.PaymentBarcodeDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentBarcodeRepositoryImpl(
    private val api: PaymentBarcodeApi,
    private val dataSource: PaymentBarcodeDataSource,
    private val caronteDataSource: PaymentBarcodeCaronteDataSource,
    private val localDataSource: LocalDataSource,
) : PaymentBarcodeRepository {

    /**
     * Runs on the caller's thread with no dispatcher switch.
     */
    override fun hasLocalData(context: Context): Boolean = localDataSource.hasLocalData(context)

    override fun clearLocalData(context: Context) = localDataSource.clearLocalData(context)

    /**
     * withContext suspends the caller until the data source returns and rethrows any exception in
     * the caller's coroutine. The return type is inferred from consultBarcode, so it must stay
     * compatible with the interface's declared type.
     */
    override suspend fun getBarcodeDetail(barcodeDataRequest: PaymentBarcodeConsultBarcodeRequest) =
        withContext(Dispatchers.IO) {
            dataSource.consultBarcode(barcodeDataRequest)
        }

    override suspend fun checkRestrictionPayment(request: CheckRestrictionPaymentRequest) =
        withContext(Dispatchers.IO) {
            dataSource.checkRestriction(request)
        }

    override suspend fun fetchPaymentMethods(request: PaymentMethodsRequest) =
        withContext(Dispatchers.IO) {
            dataSource.paymentMethods(request)
        }

    override suspend fun validatePaymentBarcode(request: ValidationPaymentBarcodeRequest) =
        withContext(Dispatchers.IO) {
            dataSource.validateBarcode(request)
        }

    /**
     * The block body discards simulateBarcode's result, which keeps the return type Unit to match
     * the interface.
     */
    override suspend fun simulatePayment() {
        withContext(Dispatchers.IO) {
            api.simulateBarcode()
        }
    }

    /**
     * The expression body returns whatever effectBarcodePayment yields on the IO dispatcher.
     */
    override suspend fun makePayment() = withContext(Dispatchers.IO) {
        dataSource.effectBarcodePayment()
    }

    /**
     * Scheduling goes to a separate data source method, effectScheduledPayment, but returns the
     * same response type as makePayment.
     */
    override suspend fun performSchedule() = withContext(Dispatchers.IO) {
        dataSource.effectScheduledPayment()
    }

    /**
     * The receipt id is passed through to consultReceipt unchanged.
     */
    override suspend fun getBarcodeReceipt(receiptId: String) = withContext(Dispatchers.IO) {
        dataSource.consultReceipt(receiptId)
    }
}
