/*
 * Turns a scanned Pix QR code payload into camera screen states for the view. The coroutine
 * started from a payload string first checks the Pix toggle. It then builds a request from the
 * current session and fetches payment instructions. A QRCODE entry-mode result is wrapped as a P2P
 * transfer type and checked for self-payment; any other result is posted as instructions. Failures
 * are turned into screens through QrCodeErrorType, with fallbacks when no code matches. Call
 * setTransferType before fetching so its payment order can carry into non-QRCODE results.
 */
package com.daldadex.iti.features.payment.presentation.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.GenericErrorState
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.PosRedeErrorState
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.QrCodePixItauDecodeFailed
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState.TimeoutErrorState
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.asBackendModel
import com.daldadex.iti.core.functional.getLeftOrElse
import com.daldadex.iti.core.functional.getRightOrElse
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.SourceHolderDTO
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.infractruture.extensions.qrcode.QrCodeErrorType
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.QrCodePix
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeoutException

class QrCodeScheduleViewModel(
    private val fetchPixQrCodeInstructions: FetchPixQrCodeInstructionsUseCase,
    private val fetchPixToggle: FetchAndCachePixFlowToggleUseCase) : BaseViewModel() {

    /**
     * The single output of this view model: every outcome is written with postValue, so it may be
     * set from background threads.
     */
    val cameraScreenLiveData = MutableLiveData<CameraScreenState>()

    /**
     * Set only through setTransferType; its paymentOrder is copied into instruction results whose
     * entry mode is not QRCODE.
     */
    private val transferTypeLiveData = MutableLiveData<TransferTypeState>()

    private var posRedeEnabled = false

    /**
     * Reads the session on each call, so the request reflects the account logged in at fetch time,
     * not at construction.
     */
    private fun buildPixQrCodeRequest(payload: String, expectedPaymentDate: String): PixQrCodeRequest {
        val bankAccount = SessionUtil.currentSession().bankAccount
        val source = SourceHolderDTO(
            bankAccountDTO = BankAccountDTO(
                bankNumber = bankAccount.bankNumber,
                bankName = bankAccount.bankName,
                agency = bankAccount.agency,
                accountNumber = bankAccount.accountNumber,
                accountDigit = bankAccount.accountDigit
            ),
            companyName = SessionUtil.currentSession().companyName,
            documentNumber = SessionUtil.currentSession().documentNumber,
            cityCode = SessionUtil.currentSession().cityCode
        )
        val dto = QrCodePix(qrCode = payload)
        return PixQrCodeRequest(source, dto, expectedPaymentDate)
    }

    private fun getTransferTypeLiveData(): LiveData<TransferTypeState> = transferTypeLiveData

    /**
     * A null argument is ignored, so the previously stored transfer type stays in place.
     */
    fun setTransferType(transferType: TransferTypeState?) {
        transferType?.let {
            transferTypeLiveData.value = it
        }
    }

    /**
     * Returns null until setTransferType has received a non-null value.
     */
    fun getTransferType(): TransferTypeState? = getTransferTypeLiveData().value

    /**
     * Success and error go to onTransferTypeLoaded and onTransferTypeError with the same screenId,
     * so the posted state names the reading position that started the fetch.
     */
    private fun subscribeTransferType(
        single: Single<TransferTypeState>,
        screenId: Int,
        enabled: Boolean
    ): Disposable {
        return single.subscribe(
            { transferType -> onTransferTypeLoaded(transferType, screenId, enabled) },
            { throwable -> onTransferTypeError(throwable, screenId) }
        )
    }

    /**
     * Paying one's own account gets its own state instead of the instructions screen.
     */
    private fun onTransferTypeLoaded(
        transferType: TransferTypeState,
        screenId: Int,
        enabled: Boolean
    ) {
        if (isOwner(transferType)) {
            cameraScreenLiveData.postValue(CameraScreenState.IsOwnerState(screenId))
        } else {
            cameraScreenLiveData.postValue(
                CameraScreenState.QrCodeInstructionsState(
                    transferType = transferType,
                    qrCodeReadPosition = screenId,
                    pixToggle = enabled
                )
            )
        }
    }

    /**
     * Compares only account numbers: a beneficiary account "123" with a session account "123"
     * counts as owner, whatever the agency or bank.
     */
    private fun isOwner(transferType: TransferTypeState): Boolean {
        val beneficiaryNumber = transferType.paymentDTO.bankAccount?.accountNumber
        val ownerNumber = SessionUtil.currentSession().bankAccount.accountNumber

        return (beneficiaryNumber == ownerNumber)
    }

    /**
     * Timeouts are checked first. Backend errors are looked up by error code, and an unknown code
     * falls back to getErrorState; any other throwable goes straight to getErrorState.
     */
    private fun onTransferTypeError(throwable: Throwable, screenId: Int) {
        if (throwable is TimeoutException) {
            cameraScreenLiveData.postValue(TimeoutErrorState(screenId))
            return
        }

        if (throwable is BackendException) {
            cameraScreenLiveData.postValue(
                QrCodeErrorType.fromCode(throwable.asBackendModel().errorCode)?.getCameraScreen(
                    screenId
                ) ?: getErrorState(screenId)
            )
        } else {
            cameraScreenLiveData.postValue(getErrorState(screenId))
        }
    }

    /**
     * The posRedeEnabled flag picks between the POS Rede error screen and the generic one.
     */
    private fun getErrorState(screenId: Int): CameraScreenState {
        return if (posRedeEnabled) { PosRedeErrorState(screenId) } else { GenericErrorState(screenId) }
    }

     /**
      * Runs as an extension on the raw payload string, which becomes the QR code in the request.
      */
     fun String.getPixQrCodeInstructions(screenId: Int, expectedPaymentDate: String) = launch {
        // Pix flow disabled by toggle: show the generic error
        val enabled = fetchPixToggle.execute()
        if (!enabled) {
            cameraScreenLiveData.postValue(GenericErrorState(screenId))
            return@launch
        }

        // Built only after the toggle passes, so the session is not read when Pix is disabled.
        val request = buildPixQrCodeRequest(this@getPixQrCodeInstructions, expectedPaymentDate)
        // A Left result goes to showFailure, with Failure.Unknown as its default. A Right result
        // holding null posts the decode-failed state.
        fetchPixQrCodeInstructions.execute(request).let { result ->
            if (result.isLeft) {
                result.getLeftOrElse(Failure.Unknown).showFailure(screenId)
            } else {
                result.getRightOrElse(null)?.let { t ->
                    if (t.paymentDTO.entryMode == PaymentEntryMode.QRCODE) {
                        // Single.just emits at once, so the owner check and post run during this
                        // call; pixToggle is passed as false here.
                        subscribeTransferType(Single.just(TransferTypeQrCodeP2P(t.paymentDTO)), screenId, false)
                    } else {
                        cameraScreenLiveData.postValue(
                            CameraScreenState.QrCodeInstructionsState(
                                transferType = PixTransferType(
                                    dataPaymentDTO = t.paymentDTO.copy(
                                        paymentOrder = getTransferType()?.paymentDTO?.paymentOrder
                                    )
                                ),
                                qrCodeReadPosition = screenId,
                                pixToggle = enabled
                            )
                        )
                    }
                } ?: cameraScreenLiveData.postValue(QrCodePixItauDecodeFailed(qrCodeReadPosition = screenId))
            }
        }
    }

    /**
     * Only a BackendFailure supplies an error code; other failures pass null. If no screen
     * results, the decode-failed state is posted.
     */
    private fun Failure.showFailure(screenId: Int) {
        cameraScreenLiveData.postValue(
            QrCodeErrorType.fromCode((this as? Failure.BackendFailure)?.errorCode)
                ?.getCameraScreen(screenId)
                ?: QrCodePixItauDecodeFailed(qrCodeReadPosition = screenId)
        )
    }
}
