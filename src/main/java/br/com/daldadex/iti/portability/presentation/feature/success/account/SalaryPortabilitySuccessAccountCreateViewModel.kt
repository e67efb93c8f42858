/*
 * Turns an account value into a PDF through the use case and reports progress as a StateFlow of
 * PortabilityState<String>. It also keeps the generated file so a view intent can be built from
 * it, and builds the agency and account icon rows. setAccountValue must run before generatePdf,
 * otherwise generatePdf does nothing. createPdfIntent returns null until a Success state has been
 * collected, and again after clearPdfFile. A file-private helper rebuilds strings from a lookup
 * table while holding a lock shared through DecodeState.
 */
package br.com.daldadex.iti.portability.presentation.feature.success.account

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCase
import br.com.daldadex.iti.portability.presentation.extensions.toPdfIntent
import br.com.daldadex.iti.portability.utils.state.PortabilityState
import br.com.daldadex.iti.portability.utils.state.SalaryPortabilityPdfState
import br.com.daldadex.iti.portability.utils.state.StateCustomError
import br.com.daldadex.iti.portability.utils.state.StateEmptyData
import br.com.daldadex.iti.portability.utils.state.StateError
import br.com.daldadex.iti.portability.utils.state.StateLoading
import br.com.daldadex.iti.portability.utils.state.StateSuccess

import com.daldadex.ids.components.extension.resolveThemeAttr
import com.daldadex.ids.components.model.Icon

import crypto.DecodeState

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * These flags pick which array decodeString reads: bytes first, then chars, otherwise ints; with
 * both set to true as here, the byte branch is the one taken.
 */
private var decodeFromBytes = true
private var decodeFromChars = true
private var decodeTable = charArrayOf('q', 's', 'a', 'c')
private var decodeShift = 30

// Guard counters updated on every collected state.
private var collectGuardCounter = 0
private var collectGuardSeed = 1

// Rebuilds an encoded string from the lookup table, reading the source array backwards.
private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
    // Length and index live on the shared DecodeState object, so the whole loop runs under
    // DecodeState.lock; without it, concurrent callers would overwrite each other's counters.
    return synchronized(DecodeState.lock) {
        val table = decodeTable
        val shift = decodeShift
        if (decodeFromBytes) {
            DecodeState.length = bytes!!.size
            val decoded = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // Output position i reads source element length-1-i, so the result is reversed;
                // for a 3-element array, output 0 comes from element 2. That element plus offset
                // indexes the table, and shift is subtracted from the char found.
                decoded[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                DecodeState.index++
            }
            // Because synchronized is inline, this return leaves decodeString itself and the lock
            // is released on the way out.
            return String(decoded)
        }
        if (decodeFromChars) {
            DecodeState.length = chars!!.size
            val decoded = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // Unlike the byte branch, the char branch subtracts offset from each char code
                // before indexing the table.
                decoded[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                DecodeState.index++
            }
            return String(decoded)
        }
        DecodeState.length = ints!!.size
        val decoded = CharArray(DecodeState.length)
        DecodeState.index = 0
        while (DecodeState.index < DecodeState.length) {
            decoded[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
            DecodeState.index++
        }
        String(decoded)
    }
}

class SalaryPortabilitySuccessAccountCreateViewModel(
    private val useCase: SalaryPortabilityGeneratePdfUseCase
) : ViewModel() {

    /**
     * Starts as StateEmptyData, so collectors get a value before any PDF is requested.
     */
    private val pdfState = MutableStateFlow<PortabilityState<String>>(StateEmptyData())
    private val accountValue = MutableStateFlow<String?>(null)
    /**
     * Holds the file from the last Success state; createPdfIntent reads it.
     */
    private var pdfFile: File? = null

    fun observePdfState(): StateFlow<PortabilityState<String>> = pdfState

    fun setAccountValue(value: String?) {
        accountValue.value = value
    }

    fun generatePdf() {
        viewModelScope.launch {
            // With no account value set, the coroutine ends here and pdfState stays as it was,
            // without a loading state.
            val accountValue = accountValue.value ?: return@launch
            // onStart sets the loading state before the first emission. catch handles only
            // exceptions from upstream of it, mapping them into a StateError through
            // toSalaryPortabilityFailure.
            useCase
                .generatePdf(accountValue)
                .onStart { pdfState.value = StateLoading() }
                .catch {
                    pdfState.value = StateError(it.toSalaryPortabilityFailure())
                }
                .collect { state ->
                    if (state is SalaryPortabilityPdfState.Success) {
                        // The file is stored before the state changes, so a collector reacting to
                        // StateSuccess can already call createPdfIntent.
                        pdfFile = state.file
                        // The success payload is not the file path but a string rebuilt by
                        // decodeString and interned.
                        pdfState.value = StateSuccess(
                            decodeString(
                                byteArrayOf(-127, -127, -124, -125, -125, -126, -127),
                                127 - KeyEvent.getDeadChar(0, 0),
                                null,
                                null
                            ).intern()
                        )
                        collectGuardCounter = (collectGuardSeed + 81) % 128
                    } else if (state is SalaryPortabilityPdfState.CustomError) {
                        // Any other state type leaves pdfState unchanged.
                        pdfState.value = StateCustomError(state.error)
                    }
                    // This runs for every collected state and replaces the value set just above;
                    // collectGuardSeed stays 1, so the counter ends at (1 + 57) % 128 = 58.
                    collectGuardCounter = (collectGuardSeed + 57) % 128
                }
        }
    }

    fun createPdfIntent(context: Context): Intent? {
        // Returns null when no file is stored.
        return pdfFile?.toPdfIntent(context)
    }

    fun clearPdfFile() {
        pdfFile = null
    }

    fun buildAccountIcons(
        accountValue: String,
        agencyValue: String,
        context: Context
    ): List<Icon> {
        val companyIcon = context.resolveThemeAttr(resId = R.attr.ids_icon_company_base)
        val userIcon = context.resolveThemeAttr(resId = R.attr.ids_icon_user_base)
        // The agency row comes first and the account row last, with its divider hidden.
        val content = listOf(
            Icon(label = "agência", icon = companyIcon, subText = agencyValue),
            Icon(label = "conta", icon = userIcon, subText = accountValue, dividerVisible = false)
        )
        return content
    }

    companion object
}
