/*
 * Turns the current session user's bank account and the payment data from the screens into API
 * requests for a payment flow: requesting payments from contacts, fetching payment options,
 * simulating, performing the transaction and fetching fees and payment info. Each public method
 * builds its request from the ApiRepository call's input, subscribes at once and hands back the
 * Disposable, so the caller owns cancelling it. Results go into a MutableLiveData that the caller
 * passes in. Some paths post the value and others assign it directly, so those paths must be
 * called back on the main thread. A performed transaction can also store the beneficiary through
 * LocalRepository before Success is published. Fallback texts are built at runtime by two private
 * decoders in the companion, which hold global lock objects while they work.
 */
package br.com.daldadex.it.model.usecases

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.extensions.toPosTransactionErrorType
import br.com.daldadex.it.extensions.toTransactionErrorType
import br.com.daldadex.it.model.domain.beneficiary.SaveBeneficiaryRequest
import br.com.daldadex.it.model.domain.common.BankAccountMapper
import br.com.daldadex.it.model.domain.common.TransactionInfoDTO
import br.com.daldadex.it.model.domain.common._BankAccountDTO
import br.com.daldadex.it.model.domain.common._DestinationHolderDTO
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import br.com.daldadex.it.model.domain.common.toPixBankAccountVO
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactType
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsMapper
import br.com.daldadex.it.model.domain.mdr.MdrRequest
import br.com.daldadex.it.model.domain.payment.PaymentMapper
import br.com.daldadex.it.model.domain.payment.PaymentMethodStatus
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentRequest
import br.com.daldadex.it.model.domain.requestpayment.RequestPaymentResponse
import br.com.daldadex.it.model.domain.simulatepayment.SimulatePaymentRequest
import br.com.daldadex.it.model.domain.transactionpaymentinfo.TransactionPaymentRequest
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO as PixBankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTED
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.installment.InstallmentVO
import com.google.gson.Gson
import com.daldadex.iti.common.domain.taxes.model.MdrResponse
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.HasItiBalanceState
import com.daldadex.iti.flows.paymentconfirmation.HasPaymentsMethodsState
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationState
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO
import crypto.DecodeState4
import crypto.DecodeState6
import io.reactivex.disposables.Disposable

class TransactionUseCase(
    private val apiRepository: ApiRepository,
    private val localRepository: LocalRepository,
    private val gson: Gson
) {

    companion object {
        /**
         * Subtracted from every char in decodeRotated after the offset is added, so the net shift
         * per char is offset minus this value, with Char arithmetic wrapping in 16 bits.
         */
        private val shiftKey = 196
        private val gridAlphabet = charArrayOf()
        /**
         * Its char code, 7, is the side length of the square grid: decodeGrid divides a code by it
         * to get the row and takes the remainder to get the column.
         */
        private val gridSize = '\u0007'

        // Decodes an encoded string literal: shifts every char, rotates the result and optionally reverses it.
        // The shared state class serves both as lock and as scratch storage.
        private fun decodeRotated(
            length: Int,
            offset: Int,
            reverse: Boolean,
            encoded: CharArray,
            rotation: Int
        ): String {
            // The loop index and the current char live in the shared DecodeState4 object rather
            // than in locals, so the lock must be held across every step or concurrent callers
            // would move each other's index.
            synchronized(DecodeState4.lock) {
                var chars = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = encoded[DecodeState4.index]
                    // Adds the offset first and then subtracts shiftKey, giving each output char
                    // the encoded char plus (offset - shiftKey).
                    chars[DecodeState4.index] = DecodeState4.current + offset
                    chars[DecodeState4.index] = chars[DecodeState4.index] - shiftKey
                    DecodeState4.index++
                }
                // Rotates left by `rotation`: the first `rotation` chars move to the end. For
                // "abcde" with rotation 2, "ab" is copied to positions 3..4 and "cde" to 0..2,
                // giving "cdeab". A rotation of zero or less leaves the order unchanged.
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    // The copy is needed because both arraycopy calls read from the unrotated
                    // order while writing into chars.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
                }
                // The reversal runs after the rotation, so with both steps applied "abcde" with
                // rotation 2 becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    chars = reversed
                }
                return String(chars)
            }
        }

        // Decodes an encoded string literal with a square substitution grid over char pairs, then xors every char.
        // The shared state class serves both as lock and as scratch storage.
        private fun decodeGrid(key: Byte, encoded: CharArray, length: Int): String {
            // As in decodeRotated, all the scratch values sit in the shared DecodeState6 object,
            // so the whole decode stays inside the lock.
            synchronized(DecodeState6.lock) {
                val alphabet = gridAlphabet
                val size = gridSize.code
                val chars = CharArray(length)
                val pairedLength: Int
                // With an odd length the last char has no partner, so it is only shifted down by
                // key here and then handled by the final xor pass like every other char.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    chars[pairedLength] = (encoded[pairedLength].code - key).toChar()
                } else {
                    pairedLength = length
                }
                // Walks the chars two at a time; pairedLength is even, so index + 1 is always in
                // range.
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = encoded[DecodeState6.index].code
                        DecodeState6.second = encoded[DecodeState6.index + 1].code
                        // A pair of identical codes is not looked up in the grid; both chars are
                        // only shifted down by key.
                        if (DecodeState6.first == DecodeState6.second) {
                            chars[DecodeState6.index] = (DecodeState6.first - key).toChar()
                            chars[DecodeState6.index + 1] = (DecodeState6.second - key).toChar()
                        } else {
                            // Splits each code into a grid position. With size 7, code 10 is row
                            // 1, column 3.
                            DecodeState6.firstRow = DecodeState6.first / size
                            DecodeState6.firstColumn = DecodeState6.first % size
                            DecodeState6.secondRow = DecodeState6.second / size
                            DecodeState6.secondColumn = DecodeState6.second % size
                            // Both chars in one column: each moves up one row, wrapping from row 0
                            // to row size - 1, because adding size - 1 before the modulo keeps the
                            // value non-negative.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size
                                DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn
                                chars[DecodeState6.index] = alphabet[firstIndex]
                                chars[DecodeState6.index + 1] = alphabet[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + size - 1) % size
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + size - 1) % size
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn
                                chars[DecodeState6.index] = alphabet[firstIndex]
                                chars[DecodeState6.index + 1] = alphabet[secondIndex]
                            } else {
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.firstColumn
                                chars[DecodeState6.index] = alphabet[firstIndex]
                                chars[DecodeState6.index + 1] = alphabet[secondIndex]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // This pass applies to every char, including pairs decoded by key subtraction and
                // the lone odd char, and runs after all the pairs are filled in.
                for (position in 0 until length) {
                    chars[position] = (chars[position].code xor 0x359a).toChar()
                }
                return String(chars)
            }
        }
    }

    //region requestPayment
    fun requestPayment(
        data: MutableLiveData<StateResponse<*>>,
        selectedContacts: List<ContactsBeneficiariesResponse>,
        portalTransactionId: String?
    ): Disposable {
        // One destination holder is built per selected contact, in the same order. Only the
        // contact's first account whose type is ContactType.ITI's name is used. A contact without
        // one, or one the mapper returns null for, still adds an empty _DestinationHolderDTO, so
        // the list length always equals the number of selected contacts. An empty selection sends
        // an empty list.
        val destinationHolders = selectedContacts.map { contact ->
            val beneficiaryItiAccount = contact.bankAccounts.firstOrNull { it.type == ContactType.ITI.name }
            if (beneficiaryItiAccount != null) {
                BankAccountMapper.toDestinationHolder(
                    toPixBankAccountVO(beneficiaryItiAccount),
                    contact.phoneNumber,
                    contact.documentNumber,
                    identificationNumber = contact.identificationNumber,
                    paymentReference = contact.paymentReference,
                    iban = contact.iban,
                    type = contact.type,
                    paymentAmount = contact.amount ?: 0.0
                ) ?: _DestinationHolderDTO()
            } else {
                _DestinationHolderDTO()
            }
        }

        // The payer is always the logged-in user, read from SessionUtil on every call.
        val sourceHolder = BankAccountMapper.toSourceHolder(toPixBankAccountVO(SessionUtil.currentUser().bankAccount))

        // The result is delivered through postSuccess and postError into the caller's LiveData.
        // The Disposable is returned so the caller can cancel the request.
        return apiRepository.requestPayment(
            RequestPaymentRequest(
                portalTransactionId = portalTransactionId,
                sourceHolder = sourceHolder,
                destinationHolders = destinationHolders
            )
        )
            .subscribe(
                { response -> postRequestPaymentSuccess(data, response) },
                { error -> postRequestPaymentError(data, error) }
            )
    }

    private fun postRequestPaymentSuccess(
        data: MutableLiveData<StateResponse<*>>,
        response: RequestPaymentResponse
    ) {
        data.postSuccess(response)
    }

    private fun postRequestPaymentError(
        data: MutableLiveData<StateResponse<*>>,
        exception: Throwable
    ) {
        data.postError(exception)
    }
    //endregion

    //region transactionPayment
    fun makeTransactionPayment(
        data: MutableLiveData<TransactionInfoState>,
        request: PaymentDTO
    ): Disposable {
        // A missing amount is sent as 0.0, and a missing transaction type as a null type.
        val transactionInfo = TransactionInfoDTO(
            value = request.amount ?: 0.0,
            type = request.transactionType?.name
        )

        // The user's own account is mapped with the destination-holder mapper, passing the user's
        // document as accountType, and is then sent as the source holder.
        val sourceHolder = BankAccountMapper.toDestinationHolder(
            toPixBankAccountVO(SessionUtil.currentUser().bankAccount),
            accountType = SessionUtil.currentUser().document
        )

        // Starts from a destination that has only the recipient document and the participant
        // character for the entity type. When the payment carries a bank account, the destination
        // is rebuilt with the same two fields plus the external account, with a null bank number
        // sent as an empty string.
        var destinationHolder = _DestinationHolderDTO(
            keyType = request.recipientDocument,
            participantNumber = EntityType.fromCode(request.entityType).character
        )
        request.bankAccount?.also {
            destinationHolder = _DestinationHolderDTO(
                externalRecipientVO = _BankAccountDTO(
                    bankNumber = it.bankNumber.orEmpty(),
                    agency = it.agency,
                    accountNumber = it.accountNumber,
                    accountDigit = it.accountDigit
                ),
                keyType = request.recipientDocument,
                participantNumber = EntityType.fromCode(request.entityType).character
            )
        }

        // The merchant flag is passed separately from the request body, and the repository
        // receives it alongside.
        return apiRepository.fetchTransactionPaymentInfo(
            TransactionPaymentRequest(
                transactionInfo = transactionInfo,
                sourceHolder = sourceHolder,
                destinationHolder = destinationHolder
            ),
            request.isMerchantPayment
        )
            .subscribe(
                { response -> postTransactionPaymentSuccess(data, response) },
                { error -> postTransactionPaymentError(data, error) }
            )
    }

    private fun postTransactionPaymentSuccess(
        data: MutableLiveData<TransactionInfoState>,
        response: TransactionPaymentResponse
    ) {
        // Copies the response into the view object and replaces nullable fields with neutral
        // values: the toggles default to false, the card limit and the amount in use to 0.0, and
        // the two warning texts to empty strings. The remaining fields keep whatever nullability
        // they have.
        val payment = TransactionPaymentVO(
            transactionInfo = TransactionInfoVO(
                value = response.transactionInfo.value,
                type = response.transactionInfo.type
            ),
            paymentMethods = response.paymentMethods,
            warningMessage = response.warningMessage,
            paymentOrderId = response.paymentOrderId,
            toggleBlockPaymentWithCard = response.toggleBlockPaymentCard ?: false,
            blockPaymentBankAccount = response.blockPaymentBankAccount ?: false,
            toggleOnlyItiCard = response.toggleOnlyItiCard ?: false,
            addCreditCardButtonState = response.addCreditCardButtonState,
            transactionLimitCards = LimitsVO(
                amountLimit = response.transactionLimitCards?.amountLimit ?: 0.0,
                amountInUse = response.transactionLimitCards?.amountInUse ?: 0.0
            ),
            statusCard = response.statusCard,
            paymentMethodWarningDescription = response.paymentMethodWarningDescription.orEmpty(),
            warningMessagePaymentConfirmation = response.warningMessagePaymentConfirmation.orEmpty()
        )

        // Assigning value, unlike posting it, must happen on the main thread, so this relies on
        // the subscription delivering there.
        data.value = TransactionInfoState.Success(payment)
    }

    private fun postTransactionPaymentError(
        data: MutableLiveData<TransactionInfoState>,
        exception: Throwable
    ) {
        // Uses a specific error state only when the throwable can be turned into a transaction
        // error type and that type yields a state. Either step returning null falls through to
        // GenericError. The early return makes sure only one value is assigned.
        exception.toTransactionErrorType(gson)?.getTransactionInfoErrorState()?.let {
            data.value = it
            return
        }

        data.value = TransactionInfoState.GenericError()
    }
    //endregion

    //region performTransaction
    fun performTransaction(
        data: MutableLiveData<PerformTransactionState>,
        payment: PaymentDTO
    ): Disposable {

        // Only the merchant flag goes to the API; the PaymentDTO is kept for the callbacks, which
        // use it to save the beneficiary or to choose the error mapping.
        return apiRepository.performTransaction(payment.isMerchantPayment)
            .subscribe(
                { response -> postPerformTransactionSuccess(payment, data, response) },
                { error -> postPerformTransactionError(payment, data, error) }
            )
    }

    private fun postPerformTransactionSuccess(
        payment: PaymentDTO,
        data: MutableLiveData<PerformTransactionState>,
        response: PerformTransactionResponse
    ) {
        // The beneficiary is stored locally before Success is published, so observers of Success
        // run after the save call has returned.
        saveBeneficiary(payment, response)
        data.value = PerformTransactionState.Success(response)
    }

    private fun saveBeneficiary(
        payment: PaymentDTO,
        response: PerformTransactionResponse
    ) {
        // The fallback text is built on every call, even when nothing is saved, and it fills in
        // every field that is missing below.
        val fallback = decodeGrid(
            (87 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
            charArrayOf('\u3601'),
            1 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        ).intern()
        // Nothing is stored unless the payment asks for it. When the payment has no bank account,
        // every account field falls back to the same text.
        if (payment.shouldSaveBeneficiary) {
            val externalAccount = payment.bankAccount
            // The `?: fallback` after the if-else binds to the else branch only. A self transfer
            // always uses the user's own phone and document, and only the key and document of
            // another recipient fall back when null.
            val beneficiary = ContactsMapper.toContact(
                SaveBeneficiaryRequest(
                    bankName = externalAccount?.bankNumber ?: fallback,
                    participantNumber = externalAccount?.interoperability ?: fallback,
                    agency = externalAccount?.agency ?: fallback,
                    accountNumber = externalAccount?.accountNumber ?: fallback,
                    accountDigit = externalAccount?.accountDigit ?: fallback,
                    itiKey = if (payment.isSelfTransfer) SessionUtil.currentUser().phone else payment.pixKeyValue
                        ?: fallback,
                    accountType = if (payment.isSelfTransfer) SessionUtil.currentUser().document else payment.recipientDocument
                        ?: fallback,
                    sourceHolderDTO = _SourceHolderDTO(
                        BankAccountMapper.toBankAccountDTO(
                            toPixBankAccountVO(SessionUtil.currentUser().bankAccount)
                        )
                    )
                ), response.transactionId
            )
            // The response's transactionId is attached to the contact before it is stored.
            localRepository.saveBeneficiary(beneficiary)
        }
    }

    private fun postPerformTransactionError(
        payment: PaymentDTO,
        data: MutableLiveData<PerformTransactionState>,
        exception: Throwable
    ) {

        // A merchant POS payment gets its own error parsing, which is also given the transaction
        // type's text, and its own generic fallback, GenericErrorPOS. Every other payment uses the
        // regular transaction parser and falls back to GenericError.
        if (payment.isMerchantPayment && payment.transactionType == PaymentTransactionType.POS) {
            val errorState = exception.toPosTransactionErrorType(gson, payment.transactionType.toString())
                ?.getPosTransactionErrorState()
                ?: PerformTransactionState.GenericErrorPOS

            data.value = errorState
            return
        }
        val errorState = exception.toTransactionErrorType(gson)
            ?.getTransactionErrorState()
            ?: PerformTransactionState.GenericError

        data.value = errorState
        return
    }
    //endregion

    //region simulatePayment
    fun simulatePayment(
        data: MutableLiveData<StateResponse<Any>>,
        request: PaymentDTO,
        installmentData: InstallmentVO?,
        locationForFraud: ConsentSuccess.LocationForFraud
    ): Disposable {

        // The identified source holder adds the user's document, entity type and phone to the
        // account, unlike the plain source holder used by requestPayment and fetchMdr.
        val sourceHolder = BankAccountMapper.toIdentifiedSourceHolder(
            toPixBankAccountVO(SessionUtil.currentUser().bankAccount),
            SessionUtil.currentUser().document,
            SessionUtil.entityType(),
            SessionUtil.currentUser().phone
        )

        // With no bank account on the payment, an empty account VO is mapped, so the destination
        // always has an account object, and the key and recipient document are added to it.
        val destinationAccount = BankAccountMapper.toBankAccountDTO(request.bankAccount ?: PixBankAccountVO())
        val destinationHolder = _DestinationHolderDTO(
            destinationAccount,
            key = request.pixKeyValue,
            keyType = request.recipientDocument
        )

        // The installment text is worked out before the details because buildPaymentDetails needs
        // it for merchant payments.
        val installmentText = resolveInstallmentText(request.installments)
        val paymentDetails = buildPaymentDetails(request, request.paymentMethods, installmentText)

        // Installment data is optional; when it is absent the request carries a null installment.
        val installment = installmentData?.let { PaymentMapper.toInstallmentDTO(it) }

        // A null amount is sent as 0.0. When the payment type or the entry mode is missing, the
        // enum name is replaced by a text decoded at runtime.
        return apiRepository.simulatePayment(
            SimulatePaymentRequest(
                amount = request.amount ?: 0.0,
                sourceHolder = sourceHolder,
                destinationHolder = destinationHolder,
                paymentDetails = paymentDetails,
                paymentType = request.transactionType?.name ?: decodeRotated(
                    -16777199 - Color.rgb(0, 0, 0),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 280,
                    false,
                    charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10
                ).intern(),
                paymentEntryMode = request.entryMode?.name ?: decodeRotated(
                    17 - View.resolveSizeAndState(0, 0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 281,
                    false,
                    charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 11
                ).intern(),
                latitude = locationForFraud.latitude,
                longitude = locationForFraud.longitude,
                iofApplicable = request.shouldSaveBeneficiary,
                qrCodeData = request.qrCodeData,
                installment = installment
            ),
            request.isMerchantPayment
        )
            .subscribe(
                { response -> postSimulatePaymentSuccess(data, response) },
                { error -> postSimulatePaymentError(data, error) }
            )
    }

    /**
     * The installment text is used only on the merchant path; a non-merchant payment ignores it.
     */
    private fun buildPaymentDetails(
        payment: PaymentDTO,
        paymentMethods: List<PaymentMethodVO>?,
        installmentText: String
    ): PaymentDetailsDTO {

        if (payment.isMerchantPayment) {
            return PaymentMapper.toMerchantPaymentDetails(
                payment,
                paymentMethods,
                installmentText
            )
        }
        // A non-merchant payment uses the first available method that is not already selected. A
        // null list, or one with no such method, falls back to an empty PaymentMethodVO instead of
        // failing.
        val paymentMethod: PaymentMethodVO = paymentMethods?.let { findAvailablePaymentMethod(it) } ?: PaymentMethodVO()
        return PaymentMapper.toPaymentDetails(payment, paymentMethod)
    }

    /**
     * Three cases: a null count gives an empty string, a count above 1 gives one decoded text, and
     * anything else, including 0 and negatives, gives the other.
     */
    private fun resolveInstallmentText(installment: Int?): String = when {
        installment == null -> ""
        installment > 1 -> decodeGrid(
            (TextUtils.indexOf("", "", 0, 0) + 17).toByte(),
            charArrayOf(),
            10 - ImageFormat.getBitsPerPixel(0)
        ).intern()
        else -> decodeGrid(
            (SystemClock.uptimeMillis().compareTo(0L) + 64).toByte(),
            charArrayOf(),
            Drawable.resolveOpacity(0, 0) + 6
        ).intern()
    }

    private fun postSimulatePaymentSuccess(
        data: MutableLiveData<StateResponse<Any>>,
        response: Any
    ) {
        // Unlike requestPayment, this callback sets the value rather than posting it, so it must
        // run on the main thread.
        data.setSuccess(response)
    }

    private fun postSimulatePaymentError(
        data: MutableLiveData<StateResponse<Any>>,
        exception: Throwable
    ) {
        data.setError(exception)
    }

    //endregion

    //region validateTransfer
    fun validateTransfer(
        data: MutableLiveData<TransferValidationState>,
        response: TransactionPaymentVO,
        transferType: TransferTypeState
    ) {
        // Both beneficiary transfer types, TEF and TED, get only the payment methods in a balance
        // state. Every other transfer type also gets the card details. The value is assigned
        // synchronously and nothing is requested from the network.
        data.value = when (transferType) {
            is TransferTypeBeneficiaryTEF -> buildBalanceState(response)
            is TransferTypeBeneficiaryTED -> buildBalanceState(response)
            else -> buildPaymentMethodsState(response)
        }
    }

    private fun buildPaymentMethodsState(response: TransactionPaymentVO): TransferValidationState {
        return HasPaymentsMethodsState(
            paymentMethods = response.paymentMethods,
            cardDetails = CardPaymentMethodDetailsVO(
                paymentWithCardIsBlocked = response.toggleBlockPaymentWithCard,
                paymentMethodSelectedMessage = response.paymentMethodWarningDescription,
                amountTransfersWithCardLimit = response.transactionLimitCards.amountLimit.toInt(),
                amountTransfersWithCardUse = response.transactionLimitCards.amountInUse.toInt(),
                warningMessagePaymentConfirmation = response.warningMessagePaymentConfirmation
            )
        )
    }

    private fun buildBalanceState(response: TransactionPaymentVO): TransferValidationState {
        return HasItiBalanceState(paymentMethods = response.paymentMethods)
    }
    //endregion

    //region fetchMdr
    fun fetchMdr(
        data: MutableLiveData<StateResponse<MdrResponse>>,
        request: String
    ): Disposable {
        // The fee query always uses the logged-in user's account as the source, and the caller's
        // string is sent as the parameter name.
        val sourceAccount = toPixBankAccountVO(SessionUtil.currentUser().bankAccount)
        val sourceHolder = BankAccountMapper.toSourceHolder(sourceAccount)

        return apiRepository.fetchMdr(
            MdrRequest(
                sourceHolder = sourceHolder,
                parameterName = request
            )
        )
            .subscribe(
                { attempt -> postMdrSuccess(data, attempt) },
                { error -> postMdrError(data, error) }
            )
    }

    private fun postMdrSuccess(
        data: MutableLiveData<StateResponse<MdrResponse>>,
        response: MdrResponse
    ) {
        data.setSuccess(response)
    }

    private fun postMdrError(
        data: MutableLiveData<StateResponse<MdrResponse>>,
        exception: Throwable
    ) {
        data.setError(exception)
    }

    fun findAvailablePaymentMethod(
        paymentMethods: List<PaymentMethodVO>
    ): PaymentMethodVO? {

        // Checks the methods in list order and returns the first one that is AVAILABLE and not
        // selected. An empty list or no match gives null. The return inside forEach leaves the
        // whole function, which works because forEach is inline.
        paymentMethods.forEach {
            val available = it.hasStatus(PaymentMethodStatus.AVAILABLE);
            if (available && !it.selected) {
                return it;
            }
        }
        return null;
    }

    private fun PaymentMethodVO?.hasStatus(status: PaymentMethodStatus): Boolean {
        // Statuses are compared as strings against the enum's name, and a null method never
        // matches.
        return this != null && this.status == status.name
    }
    //endregion

    //region fetchPaymentInfo
    fun fetchPaymentInfo(
        data: MutableLiveData<StateResponse<Any>>,
        payment: PaymentDTO
    ): Disposable {
        val sourceHolder = BankAccountMapper.toIdentifiedSourceHolder(
            toPixBankAccountVO(SessionUtil.currentUser().bankAccount),
            SessionUtil.currentUser().document,
            SessionUtil.entityType(),
            SessionUtil.currentUser().phone
        )

        // A payment with no transaction id is queried with the fixed value 404 instead.
        return apiRepository.fetchPaymentInfo(sourceHolder, payment.transactionId ?: 404)
            .subscribe(
                { response -> postPaymentInfoSuccess(data, response) },
                { error -> postPaymentInfoError(data, error) }
            )
    }

    /**
     * Like the simulate callbacks, this sets the value directly and so depends on being called on
     * the main thread.
     */
    private fun postPaymentInfoSuccess(
        data: MutableLiveData<StateResponse<Any>>,
        response: Any
    ) {
        data.setSuccess(response)
    }

    private fun postPaymentInfoError(
        data: MutableLiveData<StateResponse<Any>>,
        exception: Throwable
    ) {
        data.setError(exception)
    }


    //endregion
}
