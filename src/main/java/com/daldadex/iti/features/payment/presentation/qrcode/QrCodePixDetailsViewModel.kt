/*
 * Exposes the details of a Pix QR code payment to the UI through LiveData, and keeps a current
 * TransferTypeState that most query and request methods read. Callers store the state with
 * updateTransferState or setTransferState, then push it to observers with updateFromTransferState
 * or updateFromPaymentState, which send the key, the detail sections, the amount and an info
 * section through PixQrCodeDetailsMapper. fetchLimitsValidate combines the stored state with the
 * sender's AccountInfoDTO, runs the limits use case in a coroutine and turns the Either result
 * into a LimitsValidateState. The state must be stored first: with none, the request, the flags
 * and canEditAmount fall back to empty or false values.
 */
package com.daldadex.iti.features.payment.presentation.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.TransactionInfoDTO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.paymentqrcode.ConfigQrCodeDetailsData

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.isNullOrZero
import com.daldadex.iti.core.functional.getLeftOrElse
import com.daldadex.iti.core.functional.getRightOrElse
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.payment.domain.mapper.PixQrCodeDetailsMapper
import com.daldadex.iti.features.payment.infractruture.PaymentMapper
import com.daldadex.iti.features.payment.presentation.limits.error.LimitsErrorType
import com.daldadex.iti.flows.paymentconfirmation.LimitsValidateState
import com.daldadex.iti.flows.paymentconfirmation.core.PixQrCodeDynamicType
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.core.isPixEWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.data.models.LimitsValidateRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.BankAccountMapper
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchLimitsValidateUseCase

import kotlinx.coroutines.launch

class QrCodePixDetailsViewModel(
    private val fetchLimitsValidateUseCase: FetchLimitsValidateUseCase
) : BaseViewModel() {

    /**
     * Receives a value only from updateTransferState, and only when the state passed is non-null.
     */
    private val _transferTypeLiveData = MutableLiveData<TransferTypeState>()
    val transferTypeLiveData: LiveData<TransferTypeState> = _transferTypeLiveData

    private val _keyLiveData = MutableLiveData<String>()
    val keyLiveData: LiveData<String> = _keyLiveData

    /**
     * Each detail section built by buildConfigList is set here in turn, so observers see one
     * section per emission.
     */
    private val _detailsLiveData = MutableLiveData<ConfigQrCodeDetailsData>()
    val detailsLiveData: LiveData<ConfigQrCodeDetailsData> = _detailsLiveData

    /**
     * Mirrors amountLiveData formatted with formatCurrency; hasNonZeroAmount also reads it back to
     * detect a zero amount.
     */
    private val _formattedAmountLiveData = MutableLiveData<String>()
    val formattedAmountLiveData: LiveData<String> = _formattedAmountLiveData

    private val _amountLiveData = MutableLiveData<Double>()
    val amountLiveData: LiveData<Double> = _amountLiveData

    /**
     * Written by both the date section and the original-amount section, so whichever update runs
     * last wins.
     */
    private val _infoLiveData = MutableLiveData<ConfigQrCodeDetailsData>()
    val infoLiveData: LiveData<ConfigQrCodeDetailsData> = _infoLiveData

    private val _configLiveData = MutableLiveData<ConfigQrCodeDetailsData>()
    val configLiveData: LiveData<ConfigQrCodeDetailsData> = _configLiveData

    private val _limitsState = MutableLiveData<LimitsValidateState>()
    val limitsState: LiveData<LimitsValidateState> = _limitsState

    /**
     * Plain field, not LiveData, so the query methods can read it synchronously; setTransferState
     * changes it without notifying observers.
     */
    private var _transferState: TransferTypeState? = null
    val transferState: TransferTypeState?
        get() = _transferState

    /**
     * A null state is ignored, so the previous state and LiveData value stay in place.
     */
    fun updateTransferState(state: TransferTypeState?) {
        state?.let {
            _transferTypeLiveData.value = state
            _transferState = state
        }
    }

    fun setTransferState(transferTypeState: TransferTypeState) {
        _transferState = transferTypeState
    }

    fun updateConfig(configQrCodeDetailsData: ConfigQrCodeDetailsData) {
        _configLiveData.value = configQrCodeDetailsData
    }

    /**
     * Build the request from the stored transfer state, so the state must be set before this call
     * or the receiver and amount fall back to empty and 0.0.
     */
    fun fetchLimitsValidate(accountInfo: AccountInfoDTO) {
        launch {
            val request = buildLimitsValidateRequest(accountInfo)
            val result = fetchLimitsValidateUseCase.execute(request)

            // Left holds a Failure and Right the response; the fallback values passed to the
            // getters are only used if the side does not match the branch.
            if (result.isLeft) {
                postLimitsError(result.getLeftOrElse(Failure.Unknown))
            } else {
                val response = result.getRightOrElse(LimitsValidateResponse(hasSingleLimit = false))
                // A response whose hasSingleLimit is false maps to LimitsUnavailable rather than
                // to an error state.
                if (response.hasSingleLimit) {
                    _limitsState.value = LimitsValidateState.LimitsAvailable
                } else {
                    _limitsState.value = LimitsValidateState.LimitsUnavailable
                }
            }
        }
    }

    /**
     * Only a BackendFailure carries an error code; any other failure passes null, and when no
     * specific limit error state is resolved the generic LimitsError is posted.
     */
    private fun postLimitsError(failure: Failure) {
        val errorCode = (failure as? Failure.BackendFailure)?.errorCode
        val errorType = LimitsErrorType.fromLimitError(errorCode)
        val state = errorType?.getLimitErrorState() ?: LimitsValidateState.LimitsError
        _limitsState.value = state
    }

    private fun buildLimitsValidateRequest(accountInfo: AccountInfoDTO): LimitsValidateRequest {
        // With no stored payment, the receiver's account is mapped from an empty BankAccountVO.
        val initialValue = _transferState?.paymentDTO?.bankAccount ?: PaymentMapper.toDomainVO(BankAccountVO())
        val receiverHolder = DestinationHolderDTO(
            bankAccount = BankAccountMapper.toBankAccountDto(initialValue),
            key = _transferState?.paymentDTO?.documentKey,
            documentNumber = _transferState?.paymentDTO?.recipientDocument,
            name = _transferState?.paymentDTO?.recipientName
        )
        val senderHolder = DestinationHolderDTO(
            bankAccount = BankAccountMapper.toBankAccountDto(PaymentMapper.toDomainVO(accountInfo.bankAccount)),
            documentNumber = accountInfo.documentNumber,
            name = accountInfo.name
        )
        // The transaction type is always PIX, and the value is 0.0 when no payment amount is
        // stored.
        val transactionInfo = TransactionInfoDTO(
            value = _transferState?.paymentDTO?.amount ?: 0.0,
            type = PaymentTransactionType.PIX.name,
        )
        return LimitsValidateRequest(
            transactionInfo = transactionInfo,
            destinationHolderDTO = receiverHolder,
            paymentHolder = senderHolder,
            scheduleDate = _transferState?.paymentDTO?.scheduledDate
        )
    }

    /**
     * Posts the key (skipped when null), then every detail section, then the amount, and last the
     * date section to infoLiveData. The static and dynamic flags used for the sections come from
     * the stored state, not from this argument.
     */
    fun updateFromTransferState(transferTypeState: TransferTypeState) {
        val paymentDTO = transferTypeState.paymentDTO

        // Extract data from transferState.paymentDTO
        postKey(paymentDTO.pixKeyValue)
        postDetails(transferTypeState)
        postAmount(transferTypeState)
        postInfoFromState(transferTypeState)
    }

    /**
     * Posts only the original-amount section and the amount; the key and detail sections are left
     * unchanged.
     */
    fun updateFromPaymentState(transferTypeState: TransferTypeState) {
        val paymentDTO = transferTypeState.paymentDTO

        // Extract data from transferState.paymentDTO
        postInfo(paymentDTO)
        postAmount(transferTypeState)
    }

    private fun postKey(pixKey: String?) {
        if (pixKey == null) return
        _keyLiveData.value = pixKey
    }

    private fun postDetails(transferTypeState: TransferTypeState) {
        val configs = buildConfigList(transferTypeState)
        configs.forEach {
            _detailsLiveData.value = it
        }
    }

    private fun postInfo(paymentDTO: PaymentDTO) {
        val config = PixQrCodeDetailsMapper.buildOriginalAmountSection(paymentDTO)
        _infoLiveData.value = config
    }

    /**
     * D-change and withdrawal payments take the charge path. Other payments use the charge value
     * when it is non-zero and differs from originalValue, and originalValue otherwise. For
     * example, value 50.0 with original 40.0 gives 50.0, and value 0.0 with original 40.0 gives
     * 40.0. With no QR code or no charge amount, nothing is posted and earlier values stay.
     */
    private fun postAmount(transferTypeState: TransferTypeState) {
        val paymentDTO = transferTypeState.paymentDTO
        val isDChange = paymentDTO.isPixDChange()
        val isWithdrawal = paymentDTO.isPixWithdrawal()

        if (isDChange || isWithdrawal) {
            postChargeAmount(transferTypeState)
        } else {
            val qrCodeDetails = transferTypeState.paymentDTO.paymentDetails?.qrCode
            if (qrCodeDetails != null) {
                val charge = qrCodeDetails.charge
                val chargeAmountDTO = charge?.amount
                if (chargeAmountDTO != null) {
                    val amount = if (!chargeAmountDTO.value.isNullOrZero()
                        && chargeAmountDTO.value != chargeAmountDTO.originalValue) {
                        chargeAmountDTO
                    } else {
                        null
                    }

                    val finalAmountValue = amount?.value ?: chargeAmountDTO.originalValue ?: 0.0
                    _amountLiveData.value = finalAmountValue
                    _formattedAmountLiveData.value = finalAmountValue.formatCurrency()
                }
            }
        }
    }

/**
 * Posts nothing when the payment has no QR code details. A payment that is neither D-change nor
 * D-withdrawal reaches the E-withdrawal check, and any remaining case posts 0.0.
 */
private fun postChargeAmount(transferTypeState: TransferTypeState) {
        val cobType = transferTypeState.paymentDTO.paymentDetails
        val qrCodeDetails = cobType?.qrCode

        if (qrCodeDetails != null) {
            val isDChange = transferTypeState.paymentDTO.isPixDChange()
            val isWithdrawal = transferTypeState.paymentDTO.isPixDWithdrawal()
            
            val finalAmountValue = when {
                isDChange || isWithdrawal -> {
                    // Handle D-Change and Withdrawal amount logic
                    val chargeAmountDTO = qrCodeDetails.charge?.amount
                    // Same choice as in postAmount: a non-zero value that differs from
                    // originalValue wins, otherwise originalValue is used, and a missing amount
                    // becomes 0.0.
                    val amount = if (chargeAmountDTO!= null &&
                        (!chargeAmountDTO.value.isNullOrZero())
                        && (chargeAmountDTO.value != chargeAmountDTO.originalValue)) {
                        chargeAmountDTO.value
                    } else {
                        qrCodeDetails.charge?.amount?.originalValue
                    }
                    amount ?: 0.0
                }
                transferTypeState.paymentDTO.isPixEWithdrawal() -> {
                    // Handle Pix E-Withdrawal amount logic
                    val cobType = transferTypeState.paymentDTO.paymentDetails
                    // E-withdrawal reads the QR code's own amount, not the charge amount.
                    cobType?.qrCode?.amount ?: 0.0
                }
                else -> {
                    0.0
                }
            }

            _amountLiveData.value = finalAmountValue
            _formattedAmountLiveData.value = finalAmountValue.formatCurrency()
        }
    }

    private fun postInfoFromState(transferTypeState: TransferTypeState) {

        val config = PixQrCodeDetailsMapper.buildDateSection(transferTypeState.paymentDTO)
        _infoLiveData.value = config

    }

    /**
     * Compares the type tag of the stored charge with COBV's, so the result reflects the stored
     * state only.
     */
    fun isCobvType(): Boolean {
        val charge = _transferState?.paymentDTO?.paymentDetails?.qrCode?.charge
        return charge?.type == PixQrCodeDynamicType.COBV.type
    }

    private fun isCobType(): Boolean {
        val charge = _transferState?.paymentDTO?.paymentDetails?.qrCode?.charge
        return charge?.type == PixQrCodeDynamicType.COB.type
    }

    /**
     * Sections are appended in a fixed order: source, destination, amount, change and then
     * additional info. A section the mapper returns as null is skipped, so the list can hold from
     * zero to five entries.
     */
    private fun buildConfigList(transferTypeState: TransferTypeState) : List<ConfigQrCodeDetailsData> {
        val configs = mutableListOf<ConfigQrCodeDetailsData>()
        val paymentDTO = transferTypeState.paymentDTO

        PixQrCodeDetailsMapper.buildSourceSection(paymentDTO, isStaticQrCode(), isDynamicQrCode())?.let {
            configs.add(configs.size, it)
        }

        PixQrCodeDetailsMapper.buildDestinationSection(paymentDTO, isStaticQrCode(), isDynamicQrCode())?.let {
            configs.add(configs.size, it)
        }

        PixQrCodeDetailsMapper.buildAmountSection(paymentDTO)?.let {
            configs.add(configs.size, it)
        }

        PixQrCodeDetailsMapper.buildChangeSection(paymentDTO, isStaticQrCode(), isDynamicQrCode())?.let {
            configs.add(configs.size, it)
        }

        PixQrCodeDetailsMapper.buildAdditionalInfoSection(paymentDTO)?.let {
            configs.add(configs.size, it)
        }

        return configs

    }

    /**
     * True only when the QR code's allowsChange is exactly true and the stored payment is neither
     * a withdrawal nor a D-change. A null allowsChange or a missing state gives false.
     */
    fun canEditAmount(): Boolean {
        val qrCodeDetails = _transferState?.paymentDTO?.paymentDetails?.qrCode
        val allowsChange = qrCodeDetails?.allowsChange == true
        if(!allowsChange){
            return false
        }
        val paymentDTO = _transferState?.paymentDTO
        if(paymentDTO == null) {
            return false
        } else if (paymentDTO.isPixWithdrawal()) {
            return false
        }

        paymentDTO.let { state ->
            if(state.isPixDChange()) {
                return false
            }
        }

        return true
    }

    /**
     * Returns false only when all three conditions hold: the charge's originalValue is 0.0, the
     * stored charge is COB, and the posted formatted amount equals 0.0 formatted the same way. A
     * missing charge amount makes the first comparison null != 0.0, which is true. An amount that
     * was never posted leaves the LiveData null, which also gives true.
     */
    fun hasNonZeroAmount(): Boolean {
        val qrCodeDetails = _transferState?.paymentDTO?.paymentDetails?.qrCode
        val chargeAmountDTO = qrCodeDetails?.charge?.amount
        val amount = if ( chargeAmountDTO != null) {
            chargeAmountDTO.originalValue
        } else {
            null
        }
        return amount != 0.0 || !isCobType() || _formattedAmountLiveData.value != 0.0.formatCurrency()
    }
    
    /**
     * The explicit cast is needed because _transferState is a mutable property, so the is-check
     * does not smart-cast it.
     */
    fun isPixTransferDynamic() : Boolean {
        return _transferState is PixTransferType && (_transferState as PixTransferType).isScheduleDate
    }

    /**
     * Returns whether the stored payment is a D-change, and false when no state is stored.
     */
    fun isStaticQrCode() : Boolean {
        val paymentDTO = _transferState?.paymentDTO ?: return false
        return paymentDTO.isPixDChange()
    }

    /**
     * Returns whether the stored payment is a withdrawal, and false when no state is stored.
     */
    fun isDynamicQrCode() : Boolean {
        val paymentDTO = _transferState?.paymentDTO ?: return false
        return paymentDTO.isPixWithdrawal()
    }

    companion object
}
