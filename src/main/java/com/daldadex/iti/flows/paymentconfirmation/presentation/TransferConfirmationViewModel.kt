/*
 * Drives a payment confirmation screen: one TransferTypeState is fanned out to child view models
 * for the header, message, payment methods, confirm button, summary and save-contact, and a header
 * title is published. Confirming reads the device location, builds a SimulatePaymentRequest from
 * the PaymentDTO and the session user, and simulates; only a successful simulation leads on to
 * performPayment. Outcomes leave through private MutableLiveData fields exposed as read-only
 * LiveData: simulation failures on error, perform failures on performState, and perform successes
 * on performResponse. The remaining members are feature-flag checks, payment-type predicates and
 * in-place edits of the shared PaymentDTO.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.InstallmentVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.data.dto.SourceHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.format
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.HeaderTitleState
import com.daldadex.iti.flows.paymentconfirmation.domain.Payment
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.domain.SimulatePaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.BankAccountMapper
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PaymentMapper
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase
import java.util.Calendar
import kotlinx.coroutines.launch
import decoding.DecodeState5

/**
 * The child view models are public so the view can bind to them directly, while this class only
 * feeds them state.
 */
class TransferConfirmationViewModel(
    val headerViewModel: TransferConfirmationHeaderViewModel,
    val messageViewModel: TransferConfirmationMessageViewModel,
    val paymentMethodsViewModel: TransferConfirmationPaymentMethodViewModel,
    val confirmationButtonViewModel: TransferConfirmationButtonViewModel,
    val summaryViewModel: TransferConfirmationPaymentSummaryViewModel,
    private val simulatePaymentUseCase: SimulatePaymentUseCase,
    private val performPaymentUseCase: PerformPaymentUseCase,
    private val getPaymentGeolocationUseCase: GetPaymentGeolocationUseCase,
    private val sendPaymentQrCodePixUseCase: SendPaymentQrCodePixUseCase,
    val confirmationSaveContact: TransferConfirmationSaveContactViewModel
) : BaseViewModel() {

    /**
     * Posted only when simulation returns Either.Left.
     */
    private val _error = MutableLiveData<TransactionResult.Error>()
    val error: LiveData<TransactionResult.Error> get() = _error

    /**
     * Posted only when performPayment gets Either.Left, whose value is cast to
     * PerformTransactionState.
     */
    private val _performState = MutableLiveData<PerformTransactionState>()
    val performState: LiveData<PerformTransactionState> get() = _performState

    /**
     * Posted only when performPayment succeeds.
     */
    private val _performResponse = MutableLiveData<PerformTransactionResponse>()
    val performResponse: LiveData<PerformTransactionResponse> get() = _performResponse

    /**
     * Set synchronously by updateTransferState, never from a coroutine.
     */
    private val _headerTitle = MutableLiveData<HeaderTitleState?>()
    val headerTitle: LiveData<HeaderTitleState?> get() = _headerTitle

    /**
     * Uses LiveData.setValue for the header title, so it must run on the main thread, unlike the
     * coroutine paths that use postValue.
     */
    fun updateTransferState(
        transferTypeState: TransferTypeState,
        context: Context,
        hasChangePayable: Boolean,
        cardPaymentDetails: CardPaymentMethodDetailsVO?
    ) {
        // The user context depends only on the payment and the session user, so it is computed
        // once and reused where the local is passed.
        val ctx = resolveUserContext(transferTypeState.paymentDTO)

        headerViewModel.bindHeader(transferTypeState.paymentDTO, resolveUserContext(transferTypeState.paymentDTO), context)

        paymentMethodsViewModel.updatePaymentMethod(transferTypeState, hasChangePayable, ctx)
        paymentMethodsViewModel.updateCardToggle(transferTypeState.paymentDTO.transactionType, cardPaymentDetails)

        messageViewModel.showMessage(transferTypeState.paymentDTO, ctx)

        confirmationButtonViewModel.bindButton(transferTypeState, resolveUserContext(transferTypeState.paymentDTO))

        summaryViewModel.publishSummary(transferTypeState.paymentDTO.qrCodeType, transferTypeState, context)

        confirmationSaveContact.updateSaveContactState(transferTypeState.paymentDTO)

        // A scheduled Pix transfer gets the schedule title even if it is also a withdrawal or
        // change. For example, a scheduled withdrawal shows HeaderQrCodeSchedule.
        if (transferTypeState is PixTransferType && transferTypeState.isScheduleDate) {
            _headerTitle.value = HeaderTitleState.HeaderQrCodeSchedule
        } else {
            // The safe casts make any non-Pix TransferTypeState fall through to HeaderDefault.
            when {
                (transferTypeState as? PixTransferType)?.paymentDTO?.isPixWithdrawal() == true -> {
                    _headerTitle.value = HeaderTitleState.HeaderQrCodeWithDraw
                }

                (transferTypeState as? PixTransferType)?.paymentDTO?.isPixDChange() == true -> {
                    _headerTitle.value = HeaderTitleState.HeaderQrCodeChange
                }

                else -> {
                    _headerTitle.value = HeaderTitleState.HeaderDefault
                }
            }
        }
    }

    /**
     * Picks a transfer context from the payment's source and destination entity types and the
     * session user's company document, testing the branches top to bottom. A null payment makes
     * every payment?. comparison false, so it yields PF_TO_PF.
     */
    private fun resolveUserContext(payment: PaymentDTO?): TransferUserContext = when {
        (payment?.sourceEntityType == "" || SessionUtil.currentUser().companyDocument == "") &&
            payment?.entityType == "" -> TransferUserContext.PF_TO_PJ
        (payment?.sourceEntityType == "" || SessionUtil.currentUser().companyDocument == "") &&
            payment?.entityType == "" -> TransferUserContext.PJ_TO_PJ
        (payment?.sourceEntityType == "" || SessionUtil.currentUser().companyDocument == "") &&
            payment?.entityType == "" -> TransferUserContext.PJ_TO_PF
        else -> TransferUserContext.PF_TO_PF
    }

    /**
     * Runs in a launched coroutine: location lookup, then simulation, then, only on success,
     * performPayment. A failed simulation posts to error and performs nothing.
     */
    fun simulatePayment(
        paymentDTO: PaymentDTO,
        selectedInstallment: InstallmentVO? = null,
        context: Context,
        hasAssociatedPayer: Boolean
    ) = launch {
        // The location is destructured into a pair whose parts may be null, and they go unchanged
        // into the request.
        val (lat, long) = getPaymentGeolocationUseCase(context)
        val simulateRequest = buildSimulateRequest(paymentDTO, selectedInstallment, lat, long, hasAssociatedPayer)

        simulatePaymentUseCase.simulatePayment(simulateRequest).also { result ->
            when (result) {
                is Either.Left -> {
                    _error.postValue(result.value as TransactionResult.Error)
                }
                is Either.Right -> {
                    // The success value is only cast here. performPayment takes no arguments, so
                    // nothing from the simulation result is passed to it.
                    result.value as TransactionResult.Success
                    performPayment()
                }
            }
        }
    }

    /**
     * The use-case outcome is only inspected by type here, and no LiveData is updated from it.
     */
    fun sendQrCodePix(qrCode: String, value: Double) = launch {
        sendPaymentQrCodePixUseCase.sendPaymentQrCodePix(qrCode, value).also { result ->
            when (result) {
                is Either.Left -> {
                    result.value as Failure
                }
                is Either.Right -> {
                    result.value
                }
            }
        }
    }

    /**
     * The amount prefers the QR charge value, then payment.amount, then 0.00. For example, with no
     * QR charge and an amount of 25.0, the request carries 25.0.
     */
    private fun buildSimulateRequest(
        payment: PaymentDTO,
        selectedInstallment: InstallmentVO?,
        lat: Double?,
        long: Double?,
        hasAssociatedPayer: Boolean
    ) = SimulatePaymentRequest(
        endToEndId = payment.endToEndId,
        transactionType = payment.transactionType?.name ?: decodeString(false, intArrayOf(), byteArrayOf()).intern(),
        amount = payment.paymentDetails?.qrCode?.charge?.amount?.value
            ?: payment.amount
            ?: 0.00,
        sourceHolder = buildSourceHolder(payment),
        destinationHolder = buildDestinationHolder(payment),
        paymentDetails = buildPaymentDetails(
            payment, payment.paymentMethods, formatQuantity(payment.quantity), hasAssociatedPayer
        ),
        entryMode = payment.entryMode?.name ?: payment.qrCodeType?.name
            ?: decodeString(false, intArrayOf(), byteArrayOf()).intern(),
        latitude = lat,
        longitude = long,
        shouldSaveDestinationHolder = payment.isPayer,
        scheduledDate = payment.scheduledDate,
        payment = Payment(orderId = payment.paymentOrder?.orderId),
        installment = selectedInstallment?.let { PaymentMapper.toInstallmentDto(it) },
        codeData = payment.qrCodeData
    )

    /**
     * The source side comes entirely from the logged-in session, apart from the payment type and
     * customer id taken from the payment.
     */
    private fun buildSourceHolder(payment: PaymentDTO): SourceHolderDTO {
        return BankAccountMapper.toSourceHolder(
            account = PaymentMapper.toBankAccountVo(SessionUtil.currentUser().bankAccount),
            ownerName = SessionUtil.currentUser().name,
            ownerDocumentType = SessionUtil.entityType(),
            ownerDocumentNumber = SessionUtil.currentUser().document,
            supportedPaymentType = payment.transactionType?.name,
            gwCustomerId = payment.gwCustomerId
        )
    }

    private fun buildDestinationHolder(payment: PaymentDTO): DestinationHolderDTO {
        // A missing destination bank account is mapped from a default BankAccountVO instead of
        // failing. entityType is null when EntityType.fromValue gives null.
        return DestinationHolderDTO(
            bankAccount = BankAccountMapper.toBankAccountDto(
                payment.bankAccount ?: BankAccountVO()
            ),
            name = payment.recipientName,
            documentNumber = payment.recipientDocument,
            entityType = EntityType.fromValue(payment.entityType)?.character,
            key = payment.documentKey,
            address = payment.address
        )
    }

    /**
     * Null gives an empty string, a quantity above 1 gives one text, and anything else (1, 0 or
     * negative) gives the other. For example, 3 takes the second branch and 1 takes the third.
     */
    private fun formatQuantity(quantity: Int?): String = when {
        quantity == null -> ""
        quantity > 1 -> decodeString(false, intArrayOf(), byteArrayOf()).intern()
        else -> decodeString(true, intArrayOf(), byteArrayOf()).intern()
    }

    private fun buildPaymentDetails(
        payment: PaymentDTO,
        paymentMethods: List<PaymentMethodVO>?,
        formattedQuantity: String,
        hasAssociatedPayer: Boolean
    ): PaymentDetailsDTO {
        // The formatted quantity is used only for bill payments. Other payments use just the first
        // method chosen by PaymentMapper, or an empty PaymentMethodVO when the list is null.
        return if (!payment.isBillPayment) {
            PaymentMapper.toPaymentDetails(
                paymentMethods?.let { PaymentMapper.firstPaymentMethod(it) } ?: PaymentMethodVO(),
                payment,
                hasAssociatedPayer
            )
        } else {
            PaymentMapper.toBillPaymentDetails(payment, paymentMethods, formattedQuantity)
        }
    }

    /**
     * Called only after a successful simulation. It uses postValue because it runs inside the
     * coroutine started by simulatePayment.
     */
    private suspend fun performPayment() {
        performPaymentUseCase.performPayment().also {
            when (it) {
                is Either.Left -> {
                    _performState.postValue(it.value as PerformTransactionState)
                }

                is Either.Right -> {
                    val performData = it.value as PerformTransactionResponse
                    _performResponse.postValue(performData)
                }
            }
        }
    }

    /**
     * Resolves the user context again on each selection, so it follows the current payment and
     * session.
     */
    fun selectPaymentMethod(index: Int, transferTypeState: TransferTypeState) {
        paymentMethodsViewModel.selectPaymentMethodAt(index, transferTypeState, resolveUserContext(transferTypeState.paymentDTO))
    }

    /**
     * Reads the schedule feature flag from the session on each call, so it is not cached here.
     */
    fun isScheduleEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_schedule_pix")
    }

    fun isScheduleTooltipEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_schedule_pix_tooltip")
    }

    /**
     * True for either a Pix withdrawal or a Pix change payment. This is the same pair that picks
     * the special header titles.
     */
    fun isPixWithdrawalOrChange(transferTypeState: TransferTypeState): Boolean {
        return transferTypeState.paymentDTO.isPixWithdrawal() || transferTypeState.paymentDTO.isPixDChange()
    }

    /**
     * True only when a scheduled date is set, it differs from today's date formatted by
     * formatDate, and the first available method is a card. Because the dates are compared as
     * text, scheduledDate must use the same pattern as formatDate to match today.
     */
    fun isNonDefaultPaymentType(transferTypeState: TransferTypeState): Boolean {
        val paymentUseCases = transferTypeState.paymentDTO
        return paymentUseCases.scheduledDate != null && paymentUseCases.scheduledDate != formatDate() && isCardPayment(transferTypeState)

    }

    fun isCardPayment(
        transferTypeState: TransferTypeState
    ): Boolean {
        // A null result from findFirstAvailable becomes an empty type, so the check returns false.
        val methods = paymentMethodsViewModel.findFirstAvailable(transferTypeState.paymentDTO.paymentMethods)
        val type = methods?.type ?: ""
        return type == "CARD"
    }

    /**
     * Mutates the PaymentDTO in place, so every holder of this TransferTypeState sees both keys
     * cleared.
     */
    fun clearPaymentKeys(transferTypeState: TransferTypeState) {
        var paymentUseCases = transferTypeState.paymentDTO
        paymentUseCases.documentKey = null
        paymentUseCases.pixKeyValue = null
    }

    /**
     * Formats the current device time with the given pattern, or with the decoded default when
     * none is passed.
     */
    private fun formatDate(format: String = decodeString(true, intArrayOf(), byteArrayOf()).intern()): String {
        return Calendar.getInstance()
            .time.format(format)
    }

    /**
     * The analytics action is supplied by the caller and runs only when saving the contact was
     * requested.
     */
    fun trackSaveContact(shouldSaveContact: Boolean, analyticsSaveContact: () -> Unit) {
        if (shouldSaveContact) {
            analyticsSaveContact()
        }
    }

    companion object {
        /**
         * Character table that decodeString slices by offset and length.
         */
        private val encodedChars: CharArray = charArrayOf()

        // Rebuilds a string from the encoded character table: unmasks, rotates, reverses and shifts it.
        private fun decodeString(reverse: Boolean, params: IntArray, mask: ByteArray?): String {
            // DecodeState5.index is shared static state used as every loop counter below. The lock
            // keeps concurrent calls from advancing each other's index.
            synchronized(DecodeState5.lock) {
                // The params layout is offset, length, shift and rotation, and it must hold at
                // least four entries.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                // Each output char is twice the input code, plus 1 where the mask byte is 1, minus
                // the previous output char. For example, input 40 with mask 1 after a previous 0
                // gives 81.
                if (mask != null) {
                    val unmasked = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (mask[DecodeState5.index].toInt() == 1) {
                            unmasked[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            unmasked[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = unmasked[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = unmasked
                }
                // Moves the first rotation chars to the end. For example, "abcde" with rotation 2
                // becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Reversal runs after rotation, so the order of these steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every char code. params[2] is the same value as shift.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }

}
