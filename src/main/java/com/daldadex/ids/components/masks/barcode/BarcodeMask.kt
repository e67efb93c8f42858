/*
 * Formats and validates barcode digits typed into a text field, picking one of two patterns by
 * whether the digits start with '8'. Each edit goes through applyMask, which strips
 * non-alphanumerics, rebuilds the masked text with buildMaskedText and rewrites the editable while
 * adjusting the cursor. Validation rebuilds the same text, splits the digits into fixed index
 * blocks and compares each block's trailing check digit with a ModuloDigit result, then checks
 * overall length. buildMaskedText updates the shared maskPattern, so maxLength follows the most
 * recent input.
 */
package com.daldadex.ids.components.masks.barcode

import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewConfiguration
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.masks.base.IdsMask
import crypto.CipherState2

class BarcodeMask(private val baseTextField: BaseTextField) : IdsMask() {
    /**
     * Replaced on every buildMaskedText call; starts as the 47-digit default pattern, whose 54
     * characters give the initial maxLength.
     */
    private var maskPattern: String = DEFAULT_MASK_PATTERN
    /**
     * Maps a block's start index to its check-digit index; assigned by initBlocks, which validate
     * calls before any read, since reading an unassigned lateinit throws.
     */
    private lateinit var blocksBarcodeDefault: LinkedHashMap<Int, Int>
    private lateinit var blocksBarcodeTribute: LinkedHashMap<Int, Int>
    /**
     * Matches one character that is not a letter or digit; used both to strip separators and to
     * detect a separator beside the cursor.
     */
    private val invalidCharRegex = Regex("[^A-Za-z0-9]")
    /**
     * Length of the last formatted text, compared with the next one to tell whether the input grew
     * or shrank.
     */
    private var previousLength = 0

    companion object {
        private const val DEFAULT_MASK_PATTERN = "#####.##### #####.###### #####.###### # ##############"
        /**
         * Eighteen subkeys filled once when the companion initializes; decryptString clones them
         * so every call starts from the same values.
         */
        private lateinit var roundKeys: IntArray

        private fun initRoundKeys() {
            roundKeys = intArrayOf(
                -405073888, 630596831, -581946745, -109827796, -100769774, -1783963840, 1687902010,
                1925107986, 1218695226, -1361540550, 846767830, 347341536, -1588243976, 413699085, -1169105647,
                140999767, -202726692, 627298033
            )
        }

        init {
            initRoundKeys()
        }

        /**
         * Treats each pair of ints as one block: each int splits into two 16-bit chars rejoined as
         * the left and right halves, which go through 16 rounds of subkey xor, round function and
         * swap, then an undone final swap and xors with subkeys 16 and 17. Each block yields four
         * chars; only the first length chars are returned. The lock is held throughout because
         * index and both halves are shared CipherState2 fields.
         */
        private fun decryptString(length: Int, data: IntArray): String {
            synchronized(CipherState2.lock) {
                val kotlinChars = CharArray(4)
                val ds = CharArray(data.size shl 1)
                val keys = roundKeys.clone() // 18 subkeys

                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    kotlinChars[0] = (data[CipherState2.index] shr 16).toChar()
                    kotlinChars[1] = data[CipherState2.index].toChar()
                    kotlinChars[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    kotlinChars[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (kotlinChars[0].code shl 16) + kotlinChars[1].code
                    CipherState2.right = (kotlinChars[2].code shl 16) + kotlinChars[3].code
                    CipherState2.mixKeys(keys)
                    for (k in 0..15) {
                        CipherState2.left = CipherState2.left xor keys[k]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val t = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = t
                    }
                    val t = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = t
                    CipherState2.right = CipherState2.right xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    kotlinChars[0] = (CipherState2.left ushr 16).toChar()
                    kotlinChars[1] = CipherState2.left.toChar()
                    kotlinChars[2] = (CipherState2.right ushr 16).toChar()
                    kotlinChars[3] = CipherState2.right.toChar()
                    // mixKeys runs on the working copy before and after every block, so any change
                    // it makes stays within this call.
                    CipherState2.mixKeys(keys)
                    ds[CipherState2.index shl 1] = kotlinChars[0]
                    ds[(CipherState2.index shl 1) + 1] = kotlinChars[1]
                    ds[(CipherState2.index shl 1) + 2] = kotlinChars[2]
                    ds[(CipherState2.index shl 1) + 3] = kotlinChars[3]
                    CipherState2.index += 2
                }
                return String(ds, 0, length)
            }
        }
    }

    /**
     * Calculator for default barcodes and for tribute barcodes whose third digit is '6' or '7':
     * modulo 10, weights 2 and 1, digit sums, complemented result, and a decoded alphabet.
     */
    private fun createDigitCalculator(): ModuloDigit {
        return ModuloDigit.Builder()
            .setModulo(10)
            .setWeights(2, 1)
            .sumDigits()
            .setAlphabet(decryptString(TextUtils.getOffsetAfter("", 0) + 1, intArrayOf(-745564736, 593841034)), 10)
            .complement()
            .build()
    }

    /**
     * Calculator for tribute barcodes whose third digit is neither '6' nor '7', configured only
     * with a decoded alphabet, sizes 10 and 11 and complement.
     */
    private fun createAlternateDigit(): ModuloDigit {
        return ModuloDigit.Builder()
            .setAlphabet(decryptString(1 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf(-745564736, 593841034)), 10, 11)
            .complement()
            .build()
    }

    /**
     * A null from validate means no block, length or format error was found.
     */
    override fun isValid(unmasked: String): Boolean = validate(unmasked) == null

    /**
     * Example: "12345.67890 1" becomes "12345678901".
     */
    override fun unmask(masked: String): String = masked.replace(invalidCharRegex, "")

    /**
     * Reading this sets the field's own input type to multi-line text as a side effect, while the
     * returned value is the number class.
     */
    override val inputType: Int get() {
        baseTextField.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        return InputType.TYPE_CLASS_NUMBER
    }

    override val maxLength: Int get() = getMaskLength()

    /**
     * buildMaskedText runs first so maskPattern matches the current input, and initBlocks must run
     * before checkBlocks because the block maps are lateinit.
     */
    override fun validate(unmasked: String): BarcodeMaskError? {
        val text = unmask(unmasked)
        val masked = buildMaskedText(unmasked).toString()
        initBlocks()
        return checkBlocks(text, masked)
    }

    enum class BarcodeMaskError {
        INVALID_BARCODE_BLOCK_1,
        INVALID_BARCODE_BLOCK_2,
        INVALID_BARCODE_BLOCK_3,
        INVALID_BARCODE_BLOCK_4,
        INVALID_BARCODE_BLOCK_5,
        INVALID_BARCODE_MULTIPLE_BLOCKS,
        INVALID_BARCODE,
    }

    interface BarcodeMaskResultListener

    fun buildMaskedText(unmasked: String): SpannableString {
        val text = unmask(unmasked)
        // Input starting with '8' uses the 48-digit tribute pattern of 55 characters; any other
        // input uses the 47-digit default pattern of 54 characters.
        maskPattern = if (startsWithEight(text)) "###########-# ###########-# ###########-# ###########-#" else "#####.##### #####.###### #####.###### # ##############"
        // Pushes the new pattern length into the field so the limit switches with the barcode
        // type.
        baseTextField.maxLength = maxLength
        return SpannableString(applyPattern(text, maskPattern))
    }

    override fun applyMask(text: TextFieldEditText, editable: Editable?) {
        val unmaskedInput = editable?.toString().orEmpty()
        applyMaskToText(buildMaskedText(unmaskedInput), text, editable)
    }

    private fun applyMaskToText(formatted: SpannableString, text: TextFieldEditText, editable: Editable?) {
        val isGrowing = formatted.length > previousLength
        previousLength = formatted.length

        val previousCursor = text.selectionStart
        editable?.replace(0, editable.length, formatted)

        val newCursor = text.selectionStart
        // When the text shrank and replacing it moved the cursor, the old position is restored if
        // it still exists.
        if (!isGrowing && newCursor != previousCursor) {
            if (previousCursor < formatted.length) {
                text.setSelection(previousCursor)
            }
        }

        // Skip over a separator character next to the cursor
        if (text.selectionStart > 0) {
            val currentChar = formatted.getOrNull(text.selectionStart - 1)
            if (currentChar != null && currentChar.toString().matches(invalidCharRegex)) {
                // A negative offset moves the cursor forward past the separator while typing; a
                // positive one moves it back while deleting.
                val offset = if (isGrowing) -1 else 1
                text.setSelection(text.selectionStart - offset)
            }
        }
    }

    override fun getMaskLength(): Int = maskPattern.length

    private fun startsWithEight(unmaskedInput: String): Boolean =
        unmaskedInput.isNotEmpty() && unmaskedInput[0] == '8'

    // Inserts every separator of the pattern into the digits at its position
    private fun applyPattern(unmasked: String, mask: String): String {
        var output = unmasked
        val charArray = mask.toCharArray()
        var iterator = 0
        for (char in charArray) {
            // Separators are inserted only while the pattern index lies inside the text, so none
            // trails. Example: "1234567890" gets '.' at index 5, giving "12345.67890", and the
            // space at index 11 is skipped because the output has only 11 characters.
            if (char != '#' && iterator < output.length) {
                val initialString: String = output.substring(0, iterator)
                val secondString: String = output.substring(iterator, output.length)
                output = initialString + char + secondString
            }
            iterator += 1
        }
        return output
    }

    /**
     * Uses the same leading-'8' test as buildMaskedText, so block map and pattern always agree.
     */
    private fun checkBlocks(
        unmasked: String,
        masked: String
    ): BarcodeMaskError? {
        return when {
            startsWithEight(unmasked) -> findBlockError(masked, blocksBarcodeTribute, isTributeBarcode = true)
            else -> findBlockError(masked, blocksBarcodeDefault, isTributeBarcode = false)
        }
    }

    /**
     * Rejects any length but the full 47 digits, except a 36-digit entry ending in "000".
     */
    private fun isInvalidFormat(unmasked: String): Boolean =
        unmasked.length != 47 && !hasTrailingZeros(unmasked)

    private fun hasTrailingZeros(unmasked: String): Boolean {
        if (TextUtils.isEmpty(unmasked))
            return false

        return if (startsWithEight(unmasked)) false else unmasked.length == 36 && unmasked.endsWith("000")
    }

    /**
     * Each value is both the exclusive end of a block's digits and the index of its check digit.
     * Example: default block 10 to 20 checks digits 10 through 19 against digit 20.
     */
    private fun initBlocks() {
        blocksBarcodeDefault = linkedMapOf(
            0 to 9,
            10 to 20,
            21 to 31
        )
        blocksBarcodeTribute = linkedMapOf(
            0 to 11,
            12 to 23,
            24 to 35,
            36 to 47
        )
    }

    private fun findBlockError(
        masked: String,
        blocks: LinkedHashMap<Int, Int>,
        isTributeBarcode: Boolean
    ): BarcodeMaskError? {
        var blockCounter = 0
        val maskedBlock = unmask(masked)
        val invalidBlocks = ArrayList<Int>()
        var result: BarcodeMaskError? = null

        blocks.forEach(fun (integerEntry: Map.Entry<Int, Int>): Unit {
            // A block is checked only once its check digit has been typed, so partial input
            // passes; blockCounter counts only checked blocks, giving 1-based numbers.
            if (maskedBlock.length > integerEntry.value) {
                if (!checkBlockDigit(maskedBlock, integerEntry.key, integerEntry.value, isTributeBarcode)) {
                    invalidBlocks.add(blockCounter + 1)
                    // Recomputed after each failure: one failing block gives its own error, two or
                    // more give the multiple-blocks error.
                    result = errorForBlocks(invalidBlocks)
                }
                ++blockCounter
            }
        })
        // Block errors take priority; otherwise non-empty digits fail as INVALID_BARCODE on a bad
        // tribute length or bad default format, and empty input returns null.
        return result ?: if (maskedBlock.isNotEmpty() && (isInvalidLength(unmasked = masked, isTributeBarcode = isTributeBarcode) || this.isInvalidBlock(maskedBlock, isTributeBarcode))) BarcodeMaskError.INVALID_BARCODE else null
    }

    private fun isInvalidLength(unmasked: String, isTributeBarcode: Boolean): Boolean {
        // Measured on the masked text: 48 tribute digits plus seven separators give 55.
        return isTributeBarcode && unmasked.length != 36 && unmasked.length != 55
    }

    private fun isInvalidBlock(maskedBlock: String, isTributeBarcode: Boolean): Boolean {
        // Tribute input skips the format check; its length is judged by isInvalidLength instead.
        return if (isTributeBarcode) false else this.isInvalidFormat(maskedBlock)
    }

    private fun checkBlockDigit(maskedBlock: String, firstIndex: Int, secondIndex: Int, isTributeBarcode: Boolean): Boolean {
        // With fewer than three characters the digit at index 2 that picks the calculator is not
        // known yet, so the block is accepted.
        if (maskedBlock.length < 3)
            return true

        val digit: ModuloDigit = if(isTributeBarcode && maskedBlock[2] != '6' && maskedBlock[2] != '7')
            this.createAlternateDigit()
        else
            this.createDigitCalculator()

        // Only the first character of the calculated result is compared with the digit at
        // secondIndex.
        return digit.calculate(maskedBlock.subSequence(firstIndex, secondIndex).toString())[0] == maskedBlock[secondIndex]
    }

    private fun errorForBlocks(blocks: ArrayList<Int>): BarcodeMaskError =
        if (blocks.size == 1)
            errorForBlock(blocks[0])
        else
            BarcodeMaskError.INVALID_BARCODE_MULTIPLE_BLOCKS

    /**
     * Any block number other than 1 to 4 maps to the block-5 error.
     */
    private fun errorForBlock(block: Int): BarcodeMaskError =
        when (block) {
            1 -> BarcodeMaskError.INVALID_BARCODE_BLOCK_1
            2 -> BarcodeMaskError.INVALID_BARCODE_BLOCK_2
            3 -> BarcodeMaskError.INVALID_BARCODE_BLOCK_3
            4 -> BarcodeMaskError.INVALID_BARCODE_BLOCK_4
            else -> BarcodeMaskError.INVALID_BARCODE_BLOCK_5
        }

}
