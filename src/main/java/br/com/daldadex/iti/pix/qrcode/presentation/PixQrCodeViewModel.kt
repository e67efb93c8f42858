/*
 * Turns the text of a read QR code into LiveData for the screen. handleDisplayValue picks one use
 * case by the requestType fixed at construction, runs its flow in viewModelScope, and hands the
 * flow's catch and collect steps to outside handler classes. The companion functions are the only
 * writers of the transfer and error LiveData, so code outside the class can post results to a
 * given view model.
 */
package br.com.daldadex.iti.pix.qrcode.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.pix.qrcode.usecase.PixQrCodeFlowToggleUseCase
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeAutomationUseCase
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeItiUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Reads a scanned or typed pix QR code: an iti code (P2P) through QrCodeItiUseCase, a merchant
 * automation code (P2M) through QrCodeAutomationUseCase, as the screen's requestType says.
 */
class PixQrCodeViewModel(
    private val qrCodeItiUseCase: QrCodeItiUseCase,
    private val qrCodeAutomationUseCase: QrCodeAutomationUseCase,
    private val flowToggleUseCase: PixQrCodeFlowToggleUseCase,
    private val requestType: Int = REQUEST_TYPE_ITI
) : ViewModel() {

    /** The transfer a read code leads to, with the request type and whether the pix flow is on. */
    data class QrCodeTransfer(
        val transferTypeState: TransferTypeState,
        val requestType: Int,
        val isPixFlowEnabled: Boolean
    )

    data class QrCodeError(val throwable: Throwable, val requestType: Int)

    var scanCount: Int = 0
        private set

    private val _transfer = MutableLiveData<QrCodeTransfer>()
    val transfer: LiveData<QrCodeTransfer> get() = _transfer

    private val _error = MutableLiveData<QrCodeError>()
    val error: LiveData<QrCodeError> get() = _error

    fun handleDisplayValue(displayValue: String?, scanNumber: Int) {
        val code = displayValue ?: return
        scanCount = scanNumber
        val isLink = Uri.parse(code).scheme?.startsWith("http") == true
        viewModelScope.launch {
            // Any requestType other than REQUEST_TYPE_AUTOMATION, such as 0 or an unknown 2, takes
            // the iti branch.
            if (requestType == REQUEST_TYPE_AUTOMATION) {
                // catch comes before collect, so it handles exceptions thrown by the use case flow
                // but not those thrown inside the collector.
                qrCodeAutomationUseCase.execute(QrCodeAutomationUseCase.Params(code, scanNumber, isLink))
                    .catch(PixQrCodeViewModelAutomationErrorHandler(this@PixQrCodeViewModel, requestType))
                    .collect(PixQrCodeViewModelAutomationCollector(this@PixQrCodeViewModel, requestType))
            } else {
                qrCodeItiUseCase.execute(QrCodeItiUseCase.Params(code, scanNumber, isLink))
                    .catch(PixQrCodeViewModelItiErrorHandler(this@PixQrCodeViewModel, requestType))
                    .collect(PixQrCodeViewModelItiCollector(this@PixQrCodeViewModel, requestType))
            }
        }
    }

    companion object {
        const val REQUEST_TYPE_ITI = 0
        const val REQUEST_TYPE_AUTOMATION = 1

        fun showTransferStateFor(
            viewModel: PixQrCodeViewModel,
            transferTypeState: TransferTypeState,
            requestType: Int,
            isPixFlowEnabled: Boolean = false
        ) {
            // This is setValue, so it has to run on the main thread, where viewModelScope's
            // coroutines run; isPixFlowEnabled is false unless it is given.
            viewModel._transfer.value = QrCodeTransfer(transferTypeState, requestType, isPixFlowEnabled)
        }

        fun handleThrowableFor(viewModel: PixQrCodeViewModel, throwable: Throwable, requestType: Int) {
            viewModel._error.value = QrCodeError(throwable, requestType)
        }

        fun getFlowToggleUseCase(viewModel: PixQrCodeViewModel): PixQrCodeFlowToggleUseCase =
            viewModel.flowToggleUseCase
    }
}
