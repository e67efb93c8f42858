/*
 * Builds the analytics states and actions for the barcode camera screen, each a thin call to
 * PaymentBarcodeAnalytics.createState or createAction with a fixed screen name. One action name is
 * not a literal: decodeString produces it at run time by mixing character arrays. It holds
 * CipherState.lock because the loop index and current value live in the shared CipherState object.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import crypto.CipherState

object CameraAnalytics {

    private val keyInt: Int = 0
    private val keyChar: Char = '\u6baf'
    private val keyLong: Long = 0L

    /**
     * The name is seeded from the high 16 bits of getMaximumFlingVelocity(), with
     * makeMeasureSpec(0, 0) as the offset. intern() returns the pooled String instance for the
     * result.
     */
    fun getPermitirCameraAction(): Action =
        PaymentBarcodeAnalytics.createAction(
            decodeString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0)
            ).intern(),
            PaymentBarcodeAnalytics.createState("PermitirCamera")
        )

    fun getDigitarBarraAction(clearCode: Boolean): Action {
        // A true clearCode tags the action with the PermitirCamera state, and false tags it with
        // ScanPgtoContas.
        val stateName = if (true == clearCode) {
            "PermitirCamera"
        } else {
            "ScanPgtoContas"
        }
        return PaymentBarcodeAnalytics.createAction(
            "BotaoDigitarBarra",
            PaymentBarcodeAnalytics.createState(stateName)
        )
    }

    fun getErroScanTempoState() = PaymentBarcodeAnalytics.createState("ErroScanTempoBoleto")

    fun getScanBoletoState() = PaymentBarcodeAnalytics.createState("ScanPgtoContas")

    fun getPermitirCameraState() = PaymentBarcodeAnalytics.createState("PermitirCamera")

    fun getSemPermitirCameraState() = PaymentBarcodeAnalytics.createState("SemPermitirCamera")
    fun getCopiaEColaPagContState() =
        PaymentBarcodeAnalytics.createState("CopiaEColaPagCont")

    fun getCopiaEColaIrParaPagAction() =
        PaymentBarcodeAnalytics.createAction(
            "CopiaEColaIrParaPag",
            PaymentBarcodeAnalytics.createState("CopiaEColaPagCont")
        )

    // Decodes an obfuscated string literal from its encoded character data.
    private fun decodeString(seed: Char, state: CharArray, carry: CharArray, data: CharArray, offset: Int): String =
        synchronized(CipherState.lock) {
            // The arrays are cloned so the caller's arrays stay unchanged while state and carry
            // are mixed.
            val stateCopy = state.clone()
            val carryCopy = carry.clone()
            stateCopy[0] = (seed.code xor stateCopy[0].code).toChar()
            carryCopy[2] = carryCopy[2] + offset
            val length = data.size
            val result = CharArray(length)
            // The index is shared, so it is reset and advanced only inside the lock. This stops
            // other callers that also take CipherState.lock from moving it mid-loop.
            CipherState.index = 0
            // Each step works on four-cell rings. At i = 0 the new value comes from state[0]*32718
            // + carry[2], taken mod 65535, and is stored in cell 3.
            while (CipherState.index < length) {
                val next = (CipherState.index + 2) % 4
                val last = (CipherState.index + 3) % 4
                CipherState.value =
                    ((stateCopy[CipherState.index % 4].code * 32718 + carryCopy[next].code) % 65535).toChar()
                // The quotient uses the old state[last], so it must run before the next line
                // overwrites that cell.
                carryCopy[last] = ((stateCopy[last].code * 32718 + carryCopy[next].code) / 65535).toChar()
                stateCopy[last] = CipherState.value
                val position = CipherState.index
                val encoded = data[CipherState.index]
                // Each output char is the fresh state cell XORed with the encoded char and the
                // three key fields, then narrowed to a 16-bit Char.
                result[position] = (stateCopy[last].code.toLong() xor encoded.code.toLong() xor keyLong xor
                    keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            String(result)
        }
}
