/*
 * Validates payment barcode digit strings by removing separators, rejecting anything that is not a
 * digit, choosing a barcode type from the leading digit, and then checking each block's check
 * digit. Every call to validate builds a new BarcodeType, so each call gets its own BarcodeBlock
 * objects, and their isValid flags are written only during that call. The result's hasErrors flag
 * is set by the block checks and then reconsidered by a final length rule in checkBlocks.
 */
package br.com.daldadex.iti.paymentbarcode.utils

import br.com.dalbenex.canarinho.DigitoPara
import obfuscation.DecodeState
import java.util.regex.Pattern

object BarcodeValidator {

    private val mod10Checker: DigitoPara
    private val mod11Checker: DigitoPara
    /**
     * Whitespace, dots and hyphens are removed before the digit test, so "1234.5 6-7" becomes
     * "1234567".
     */
    private val separatorPattern: Pattern = Pattern.compile("[\\s.-]")
    /**
     * The star also matches an empty string, so input made only of separators passes this test and
     * is caught by the isEmpty branch in validate instead of throwing.
     */
    private val digitsPattern: Pattern = Pattern.compile("[\\d]*")
    /**
     * Third digits that keep a barcode starting with eight on mod10Checker.
     */
    private val tributeDigits: List<Char> = listOf('6', '7')

    /**
     * initDecodeTable must run first, because decodeString reads the lateinit decodeTable and both
     * builders call decodeString.
     */
    init {
        initDecodeTable()
        mod10Checker = DigitoPara.Builder()
            .setModulus(10)
            .weightRange(2, 1)
            .enableDoubling()
            .exceptionFor(decodeString(false, intArrayOf(0, 1, 3, 0), byteArrayOf(1)), 10)
            .enableComplement()
            .build()

        mod11Checker = DigitoPara.Builder()
            .exceptionFor(decodeString(false, intArrayOf(0, 1, 3, 0), byteArrayOf(1)), 10, 11)
            .enableComplement()
            .build()
    }

    fun validate(barcodeString: String?): BarcodeResult {

        if (barcodeString == null) {
            throw IllegalArgumentException("Fields cannot be null")
        }

        val barcode = separatorPattern.matcher(barcodeString).replaceAll("")
        if (!digitsPattern.matcher(barcode).matches()) {
            throw IllegalArgumentException("Just numbers, '.', '-' and space are valid")
        }

        // The type is chosen before the emptiness check, so an empty barcode still returns a typed
        // result.
        val barcodeType = detectType(barcode)
        val result = BarcodeResult(barcodeType)

        if (barcode.isEmpty()) {
            result.hasErrors = true
            return result
        }

        checkBlocks(barcode, result)
        return result
    }

    private fun detectType(barcode: String): BarcodeType {

        return if (BarcodeUtil.startsWithEight(barcode))
            BarcodeType.TributeBarcode()
        else
            BarcodeType.NormalBarcode()
    }

    private fun checkBlocks(
        barcode: String,
        result: BarcodeResult
    ) {

        val barcodeType = result.barcodeType

        // Fewer than three digits is an error, and returning here also keeps selectChecker's
        // barcode[2] read in range.
        if (barcode.length < 3) {
            result.hasErrors = true
            return
        }

        val digitoPara = selectChecker(barcode)

        // Every block is checked with no early exit, so several blocks can be marked invalid in
        // one call.
        barcodeType.blocks.forEach {
            checkBlock(barcode, result, it, digitoPara)
        }

        // With no block errors, a zero-padded 36-digit barcode passes; otherwise, for example, a
        // normal barcode of 40 digits fails because 40 is less than maxLength 47.
        if (result.hasErrors)
            return
        else if (endsWithZeroPadding(barcode))
            result.hasErrors = false
        else {
            if (barcode.length < barcodeType.maxLength) {
                result.hasErrors = true
            }
        }
    }

    // A non-tribute barcode of 36 digits ending in "000" counts as valid.
    private fun endsWithZeroPadding(
        barcode: String
    ): Boolean {

        return if (barcode.isNotEmpty() && !BarcodeUtil.startsWithEight(barcode))
            // Only exactly 36 digits qualifies; 35 or 37 digits ending in "000" returns false.
            when (barcode.length == 36) {
                true -> barcode.endsWith("000")
                else -> false
            }
        else
            false
    }

    // Tribute barcodes use modulo 11 unless their third digit is 6 or 7.
    private fun selectChecker(barcode: String): DigitoPara {

        // Reading barcode[2] assumes checkBlocks has already required at least three digits.
        val is6or7 = tributeDigits.contains(barcode[2])

        var digitoPara = mod10Checker
        if (BarcodeUtil.startsWithEight(barcode) && !is6or7)
            digitoPara = mod11Checker

        return digitoPara
    }

    private fun checkBlock(
        barcode: String,
        result: BarcodeResult,
        block: BarcodeBlock,
        digitoPara: DigitoPara
    ) {

        // A block ending past the input is left valid and skipped, so partial input is judged only
        // by the final length rule.
        if (barcode.length < block.minLength) {
            block.isValid = true
            return
        }

        // The digits from start up to index, excluding index, are checked against barcode[index];
        // for NormalBarcode's block (21, 10), digits 10 to 19 are checked against position 20.
        val index = block.minLength - 1
        val checkDigit = digitoPara.compute(barcode.subSequence(block.start, index).toString())
        // Only the first character of the computed string is compared.
        if (checkDigit[0] != barcode[index]) {
            result.hasErrors = true
            block.isValid = false
        }
    }

    /**
     * hasErrors takes part in the data class equals and hashCode, so results compare by type and
     * by error state.
     */
    data class BarcodeResult(
        val barcodeType: BarcodeType,
        var hasErrors: Boolean = false
    )

    /**
     * isValid is mutable and part of equals and hashCode, so a block's hash changes when
     * checkBlock marks it invalid.
     */
    class BarcodeBlock(
        val minLength: Int,
        val start: Int,
        var isValid: Boolean = true
    ) {

        override fun hashCode(): Int {
            return (minLength * 31 + start) * 31 + (if (isValid) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BarcodeBlock) return false
            if (minLength != other.minLength) return false
            if (start != other.start) return false
            return isValid == other.isValid
        }

        override fun toString(): String {
            return "BarcodeBlock(minLength=$minLength, start=$start, isValid=$isValid)"
        }
    }

    /**
     * Subclasses replace blocks in their own init, so each instance holds newly created blocks.
     */
    sealed class BarcodeType(
        val maxLength: Int,
        var blocks: List<BarcodeBlock> = emptyList()
    ) {
        class NormalBarcode : BarcodeType(47) {
            init {
                blocks = listOf(
                    BarcodeBlock(10, 0),
                    BarcodeBlock(21, 10),
                    BarcodeBlock(32, 21)
                )
            }

            companion object
        }

        class TributeBarcode : BarcodeType(48) {
            init {
                blocks = listOf(
                    BarcodeBlock(12, 0),
                    BarcodeBlock(24, 12),
                    BarcodeBlock(36, 24),
                    BarcodeBlock(48, 36)
                )
            }

            companion object
        }
    }

    private lateinit var decodeTable: CharArray

    // Rebuilds an obfuscated string from a slice of the decode table.
    private fun decodeString(invert: Boolean, params: IntArray, deltas: ByteArray?): String {
        // The shared DecodeState.lock serializes every decode.
        synchronized(DecodeState.lock) {
            // params holds offset, length, the amount to subtract and the rotation size, in that
            // order.
            val offset: Int = params[0]
            val length: Int = params[1]
            val xor: Int = params[2]
            val blockSize: Int = params[3]

            var result = CharArray(length)
            System.arraycopy(decodeTable, offset, result, 0, length)

            // Each output character is twice the stored code, plus one where the delta is 1, minus
            // the previous output; for example, a code of 5 with delta 1 after an output of 3
            // gives 5*2+1-3 = 8.
            if (deltas != null) {
                val newResult = CharArray(length)
                var prev = 0.toChar()
                for (i in 0 until length) {
                    if (deltas[i].toInt() == 1) {
                        newResult[i] = (((result[i].toInt() shl 1) + 1) - prev.toInt()).toChar()
                    } else {
                        newResult[i] = ((result[i].toInt() shl 1) - prev.toInt()).toChar()
                    }
                    prev = newResult[i]
                }
                result = newResult
            }

            // Rotates left by blockSize; with length 5 and blockSize 2, "abcde" becomes "cdeab".
            if (blockSize > 0) {
                val temp = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                System.arraycopy(temp, 0, result, length - blockSize, blockSize)
                System.arraycopy(temp, blockSize, result, 0, length - blockSize)
            }

            if (invert) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = result[length - i - 1]
                }
                result = reversed
            }

            // This step subtracts params[2] from every character code rather than applying an xor.
            if (xor > 0) {
                for (i in 0 until length) {
                    result[i] = (result[i].toInt() - params[2]).toChar()
                }
            }

            return String(result)
        }
    }

    /**
     * The slice from offset with length characters must lie within this table, or System.arraycopy
     * throws.
     */
    private fun initDecodeTable() {
        decodeTable = charArrayOf('\u0019')
    }
}
