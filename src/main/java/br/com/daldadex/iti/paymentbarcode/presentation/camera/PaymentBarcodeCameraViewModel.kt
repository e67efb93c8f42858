/*
 * Turns a stream of scanned barcodes into one read event for the UI, and exposes the
 * first-time-camera flag through two use cases. observeBarcodes subscribes to the BarcodeView on
 * the main thread and numbers every read. The first read that passes BarcodeUtil's validity check
 * stops the reader and posts a BarcodeRead state. Because stopping clears the shared
 * compositeDisposable, observeBarcodes must be called again to resume scanning.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.camera

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCameraState
import br.com.daldadex.iti.paymentbarcode.domain.usecase.IsFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SaveFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.utils.BarcodeUtil
import br.com.daldadex.iti.sdk.customviews.scanner.BarcodeView
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers

internal class PaymentBarcodeCameraViewModel(
    val isPaymentBarcodeEnabled: Boolean,
    val isHubBillPaymentsEnabled: Boolean,
    private val isFirstTimeUserOpenCameraUseCase: IsFirstTimeUserOpenCameraUseCase,
    private val saveFirstTimeUserOpenCameraUseCase: SaveFirstTimeUserOpenCameraUseCase,
) :
    BaseViewModel() {

    /**
     * Only BarcodeRead states are posted here, and only from dispatchBarcode.
     */
    val cameraState = SingleLiveEvent<PaymentBarcodeCameraState>()
    /**
     * Counts every read, valid or not, and is never reset here, so a later session keeps numbering
     * from the last value. For example, two invalid reads and then a valid one give position 3.
     */
    var readCount = 0

    fun observeBarcodes(barcodeView: BarcodeView) {
        compositeDisposable.add(
            barcodeView.read()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val barcode: String = it.displayValue
                    // The pre-increment passes the updated count, so the first read has position
                    // 1.
                    dispatchBarcode(barcode, ++readCount)
                }
        )
    }

    private fun dispatchBarcode(barcode: String, position: Int) {
        // Invalid reads are dropped without any state change, and the subscription keeps
        // delivering.
        if (with(BarcodeUtil) { barcode.isValidBarcode() }) {
            // Stopping before posting means later reads from the same view are not dispatched
            // after a valid one.
            stopCameraReader()
            cameraState.postValue(
                PaymentBarcodeCameraState.BarcodeRead(
                    barcodeNumber = barcode,
                    qrCodeReadPosition = position
                )
            )
        }
    }

    fun stopCameraReader() {
        // Clears compositeDisposable, which holds the subscription added in observeBarcodes.
        compositeDisposable.clear()
    }

    fun isFirstTimeUser(context: Context): Boolean {
        return isFirstTimeUserOpenCameraUseCase.isFirstTimeUserOpenCamera(context)
    }

    fun saveFirstTimeUser(context: Context) {
        saveFirstTimeUserOpenCameraUseCase.saveFirstTimeUserOpenCamera(context)
    }
}
