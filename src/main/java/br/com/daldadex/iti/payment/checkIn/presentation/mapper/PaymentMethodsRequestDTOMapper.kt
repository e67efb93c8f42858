/*
 * Builds the request DTO for a payment from a PaymentMethodsInfoDTO. The payer's bank account and
 * name come from accountInfo and go into `from`. The recipient's account, name and document come
 * from paymentValueInfo and go into `to`. The payment value and payment order are copied across
 * unchanged. The transaction type string is built at run time by decodeString from a byte array
 * and the character table that initDecoding fills in from the object's init block.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.mapper

import android.graphics.Color
import br.com.daldadex.iti.payment.checkIn.data.model.dto.HolderDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.TransactionDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.TransferValueBankAccountDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentMethodsInfoDTO
import decoder.DecodeState

/**
 * Singleton whose private flags, offset and table are written once by initDecoding and then only
 * read by decodeString.
 */
internal object PaymentMethodsRequestDTOMapper {
    private var fromBytes = false
    private var fromChars = false
    private var charOffset = 0
    private var charTable = CharArray(0)

    init {
        initDecoding()
    }

    fun toRequestDTO(
            paymentMethodsDTO: PaymentMethodsInfoDTO
    ): PaymentMethodsRequestDTO {
        // Color.red(0) takes bits 16 to 23 of 0 and so returns 0, which makes the shift 127. The
        // decoded type is interned, so every call hands out the same pooled String. The
        // recipient's account gets no bankNumber argument, so that field takes the DTO's default.
        return PaymentMethodsRequestDTO(
                transaction = TransactionDTO(
                        value = paymentMethodsDTO.paymentValue,
                        type = decodeString(byteArrayOf(-125, -126, -127), Color.red(0) + 127, null, null).intern()
                ),
                from = HolderDTO(
                        bankAccount = TransferValueBankAccountDTO(
                                accountNumber = paymentMethodsDTO.accountInfo.accountInfoBankAccount.accountNumber,
                                bankNumber = paymentMethodsDTO.accountInfo.accountInfoBankAccount.bankNumber,
                                accountDigit = paymentMethodsDTO.accountInfo.accountInfoBankAccount.accountDigit,
                                bankName = paymentMethodsDTO.accountInfo.accountInfoBankAccount.bankName,
                                agency = paymentMethodsDTO.accountInfo.accountInfoBankAccount.agency
                        ),
                        name = paymentMethodsDTO.accountInfo.name
                ),
                to = HolderDTO(
                        bankAccount = TransferValueBankAccountDTO(
                                accountNumber = paymentMethodsDTO.paymentValueInfo.accountNumber,
                                accountDigit = paymentMethodsDTO.paymentValueInfo.checkDigit,
                                bankName = paymentMethodsDTO.paymentValueInfo.participantName,
                                agency = paymentMethodsDTO.paymentValueInfo.branch
                        ),
                        name = paymentMethodsDTO.paymentValueInfo.name,
                        cpf = paymentMethodsDTO.paymentValueInfo.documentNumber
                ),
                paymentOrder = paymentMethodsDTO.paymentValueInfo.payment
        )
    }

    // Rebuilds a string from indices into charTable, read from the last index to the first
    private fun decodeString(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?): String {
        // DecodeState.index and DecodeState.length are shared fields rather than locals, so the
        // whole loop runs under DecodeState.lock to keep concurrent callers from overwriting each
        // other's counters.
        synchronized(DecodeState.lock) {
            val table = charTable
            val offset = charOffset
            // Flags are tested in the order bytes, chars, ints, and the first one that is set
            // picks the input. The chosen array must be non-null, or the !! throws
            // NullPointerException.
            if (fromBytes) {
                DecodeState.length = bytes!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Output position i takes input element length-1-i, so the input is read
                    // backwards. Each byte plus shift must fall in 0 until table.size, or an
                    // ArrayIndexOutOfBoundsException is thrown. Subtracting offset from a Char
                    // yields a Char.
                    decoded[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset
                    DecodeState.index++
                }
                return String(decoded)
            }
            if (fromChars) {
                DecodeState.length = chars!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Unlike the byte branch, this branch subtracts shift from each char's code
                    // before indexing.
                    decoded[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - shift] - offset
                    DecodeState.index++
                }
                return String(decoded)
            }
            DecodeState.length = ints!!.size
            val decoded = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                decoded[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - shift] - offset
                DecodeState.index++
            }
            return String(decoded)
        }
    }

    /**
     * Both flags end up true, but decodeString tests fromBytes first, so the byte branch is the
     * one that runs.
     */
    private fun initDecoding() {
        fromBytes = true
        charTable = charArrayOf('\u012a', '\u0123', '\u0132')
        charOffset = 218
        fromChars = true
    }
}
