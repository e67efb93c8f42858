/*
 * Requests a new bank slip from BankSlipApi on the IO dispatcher and turns the reply into a
 * BankSlipBO whose dates are GregorianCalendar values. The creation date text is first passed
 * through cleanText, whose replacement strings come from the companion's decryptString.
 * decryptString reads the xor fields set by initKeys and holds CipherState.lock because it works
 * on CipherState's shared index and temp.
 */
package br.com.daldadex.iti.setup.data.hubcashin.bankslip.repository

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.iti.sdk.itiktxcore.extensions.parseDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toDate
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.source.BankSlipApi
import br.com.daldadex.iti.setup.data.model.limits.GenerateBankslipRequest
import br.com.daldadex.iti.setup.data.model.limits.SourceHolderDTO
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.BankSlipBO
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.repository.BankSlipRepository

import java.util.GregorianCalendar

import kotlinx.coroutines.withContext

import cipher.CipherState

internal class BankSlipRepositoryImpl(
    private val api: BankSlipApi,
    private val dispatcherProvider: DispatcherProvider
) : BankSlipRepository {

    override suspend fun createBankSlip(amount: Double, dto: SourceHolderDTO): BankSlipBO {

        val request = GenerateBankslipRequest(amount, dto)

        // Only the API call and the date parsing run on the IO dispatcher; the request object is
        // built on the caller's dispatcher.
        return withContext(dispatcherProvider.io()) {

            val response = api.generateBankSlip(request)

            // The creation date is cleaned, then parsed by toDate with its default format.
            val creationDateCalendar = GregorianCalendar().apply {
                time = toDate(cleanText(response.creationDate))
            }

            // The due date uses an explicit year-month-day pattern instead.
            val dueDateCalendar = GregorianCalendar().apply {
                time = parseDate(response.dueDate, "yyyy-MM-dd")
            }

            BankSlipBO(
                id = response.id,
                amount = response.amount,
                barcode = response.barcode,
                creationDate = creationDateCalendar,
                dueDate = dueDateCalendar
            )
        }
    }

    /**
     * Chains two replace calls; each replacement comes from decryptString and is interned.
     */
    private fun cleanText(textToBeCleaned: String): String {
        return textToBeCleaned.replace("", decryptString(
                    (15129 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    ExpandableListView.getPackedPositionChild(0L) + 1705417546
                ).intern())
                .replace("", decryptString(
                    (TextUtils.getOffsetAfter("", 0) + 15129).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    1705417545 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                ).intern())
    }

    companion object {
        /**
         * Process-wide xor terms folded into every decoded char, set once by initKeys.
         */
        private var xorChar = '\u0000'
        private var xorInt = 0
        private var xorLong = 0L

        init {
            initKeys()
        }

        private fun initKeys() {
            xorInt = 0
            xorChar = '\u0000'
            xorLong = 790851233877518331L
        }

        // Decodes an obfuscated string constant
        private fun decryptString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // The loop counter and temp live in the shared CipherState, so the whole decode holds
            // its lock; key and state are cloned so the caller's arrays stay untouched.
            synchronized(CipherState.lock) {
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val stateIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    // Key and state act as four-slot rings: key*32718+state modulo 65535 becomes
                    // the next key char, and the quotient by 65535 becomes the next state char.
                    CipherState.temp = ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[stateIndex].code) % 65535).toChar()
                    stateCopy[targetIndex] = ((keyCopy[targetIndex].code * 32718 + stateCopy[stateIndex].code) / 65535).toChar()
                    keyCopy[targetIndex] = CipherState.temp
                    // The output char is the updated key char xored with the input char and the
                    // three companion terms, cut back to 16 bits.
                    result[CipherState.index] = (keyCopy[targetIndex].code.toLong()
                            xor data[CipherState.index].code.toLong()
                            xor xorLong
                            xor xorInt.toLong()
                            xor xorChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
