/*
 * Holds the change-payment screen's state (the full payment method list, the selected method, a
 * card subset and an availability flag) and starts payments through TransactionUseCase. Until
 * setPaymentMethods runs, the list getters return empty lists and the selection is null.
 * setPaymentMethods picks the bank account entry as the selection and collects cards whose
 * cardStatus matches a decoded constant, while getActiveCardPaymentMethods filters the same stored
 * list by status. The constant comes from a companion decodeString that is configured in the
 * static initializer and guarded by DecodeState.lock.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.it.model.domain.payment.PaymentMethodStatus
import br.com.daldadex.it.model.domain.payment.PaymentMethodType
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState

import javax.inject.Singleton

import decoding.DecodeState

@Singleton
class ChangePaymentMethodViewModel(
    private val transactionUseCase: TransactionUseCase,
    private val showRegisterCardsButton: Boolean
) : BaseViewModel() {

    /**
     * Set only by setPaymentMethods from a BANK_ACCOUNT entry: when several exist the last one
     * wins, and a list without one leaves the previous selection in place.
     */
    private var selectedPaymentMethod: PaymentMethodVO? = null
    /**
     * One list instance for the view model's lifetime, which setPaymentMethods clears and refills,
     * so a reference from getCardPaymentMethods sees later updates.
     */
    private var cardPaymentMethods: MutableList<PaymentMethodVO> = mutableListOf()
    private var cardsAvailable: Boolean = false
    /**
     * Handed to the use case on every processPayment call and exposed by
     * getTransactionInfoLiveData, so observers attach to a single instance.
     */
    private val transactionInfoLiveData = MutableLiveData<TransactionInfoState>()
    private var allPaymentMethods: List<PaymentMethodVO> = emptyList()

    /** The cards the user has registered (the add card entry shows when there is none). */
    var registeredCards: List<PaymentMethodVO> = emptyList()

    fun getAllPaymentMethods() = allPaymentMethods

    fun getSelectedPaymentMethod() = selectedPaymentMethod

    fun getCardPaymentMethods() = cardPaymentMethods

    fun isCardsAvailable() = cardsAvailable

    fun getTransactionInfoLiveData() = transactionInfoLiveData

    fun isShowRegisterCardsButton() = showRegisterCardsButton

    /**
     * Keeps the returned subscription in the inherited disposables collection; each call adds one
     * more.
     */
    fun processPayment(dto: PaymentDTO) {

        this.disposables.add(transactionUseCase.makeTransactionPayment(transactionInfoLiveData, dto))
    }

    fun setPaymentMethods(list: List<PaymentMethodVO>) {
        allPaymentMethods = list
        cardPaymentMethods.clear()
        list.forEach {
            when {
                it.type == PaymentMethodType.BANK_ACCOUNT.name -> selectedPaymentMethod = it
                // when takes the first matching branch and && short-circuits, so the constant is
                // decoded only for CARD entries, once per entry, and other types are skipped.
                // lastIndexOf on an empty string returns -1, so the offset is 127.
                it.type == PaymentMethodType.CARD.name &&
                        it.cardStatus == decodeString(
                            byteArrayOf(),
                            TextUtils.lastIndexOf("", '0', 0) + 128,
                            null,
                            null
                        ).intern() ->
                    cardPaymentMethods.add(it)
            }
        }
    }

    fun setCardsAvailable(value: Boolean) {
        cardsAvailable = value
    }

    /**
     * Filters by status rather than cardStatus, so the result can differ from
     * getCardPaymentMethods, and a fresh list is built on each call, so editing it leaves the view
     * model untouched.
     */
    fun getActiveCardPaymentMethods(): MutableList<PaymentMethodVO> {
        val cardActivePaymentMethodsList = mutableListOf<PaymentMethodVO>()
        allPaymentMethods.filter {
            it.type == PaymentMethodType.CARD.name &&
                    it.status != PaymentMethodStatus.INACTIVE.name
        }.forEach {
            cardActivePaymentMethodsList.add(it)
        }
        return cardActivePaymentMethodsList
    }

    companion object {
        private var useByteKeys = false
        private var decodeTable = charArrayOf()
        private var decodeOffset = 0
        private var useCharKeys = false

        /**
         * Runs once when the companion is initialized, so the table, shift and key flags are set
         * before any decodeString call.
         */
        init {
            initDecoding()
        }

        /**
         * Both key flags end up true, and decodeString tests byte keys first, so with these
         * settings the byte branch is taken.
         */
        private fun initDecoding() {
            useByteKeys = true
            decodeTable = charArrayOf()
            decodeOffset = 91
            useCharKeys = true
        }

        // Decodes a string constant by reading table entries in reverse key order
        private fun decodeString(byteKeys: ByteArray?, offset: Int, charKeys: CharArray?, intKeys: IntArray?): String {
            // Loop state sits in shared DecodeState fields, so the lock stops concurrent calls
            // from interleaving their index and length.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeOffset
                if (useByteKeys) {
                    DecodeState.length = byteKeys!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads key length-1-i, reversing key order; e.g. keys
                        // [2, 5] with offset 10 and shift 91 give table[15] - 91, then table[12] -
                        // 91.
                        decoded[DecodeState.index] =
                            (table[byteKeys[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                if (useCharKeys) {
                    DecodeState.length = charKeys!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (table[charKeys[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                // Int keys are the fallback when neither flag is set, and they subtract offset
                // like the char branch.
                DecodeState.length = intKeys!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        (table[intKeys[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(decoded)
            }
        }
    }
}
