/*
 * Presents one domicile timeline entry backed by a TimelineItemVO. Most display hooks return fixed
 * values, such as a transparent background, no amount, no priority and no receipt. The title,
 * subtitle, card-brand line and accessibility label are built from the VO's details through string
 * resources, with some origin-name checks made against strings decoded at runtime by decryptText,
 * which uses keys set in the companion's first init block. Most members also advance the companion
 * counters branchSeed and branchState modulo 128. Parcelling writes only the wrapped VO, and the
 * nested Creator rebuilds the item from a VO read back in the same order.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewConfiguration

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDomicile
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt

import com.daldadex.iti.core.extensions.capitalizeWords
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.getColorCompat

import java.util.Locale

import cipher.StringCipherState
import cipher.DecodeState4
import cipher.DecodeState6

open class TimelineItemDomicile(domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    /**
     * Keeps the constructor's VO. writeToParcel reads this field directly, while the display
     * methods go through the open domainTimelineItem getter, so a subclass override of that getter
     * changes what is shown but not what is parcelled.
     */
    private val timelineItem: TimelineItemVO = domainTimelineItem

    open val domainTimelineItem: TimelineItemVO
        get() {
            val step = branchState + 65
            // Each counter step adds a constant and reduces modulo 128, so both counters stay in
            // 0..127; with branchState 0, step is 65, branchSeed becomes 65, then 65 + 29 = 94 is
            // stored in branchState.
            branchSeed = step % 128
            val next = branchSeed + 29
            branchState = next % 128
            return timelineItem
        }

    override val priority: Int?
        get() {
            val step = branchSeed + 29
            branchState = step % 128
            val next = branchState + 51
            branchSeed = next % 128
            if (next % 2 == 0) throw ArithmeticException("/ by zero")
            return null
        }

    /**
     * The background is always transparent, whatever the VO holds.
     */
    override fun getBackgroundColor(context: Context): Int {
        val step = branchSeed + 57
        branchState = step % 128
        return Color.TRANSPARENT
    }

    override fun isHighlighted(): Boolean {
            val step = branchSeed + 91
            branchState = step % 128
            return false
        }

    /**
     * No amount is exposed for this item type; the visible amount comes only from
     * buildSpannableTitle.
     */
    override fun getAmount(): Double? {
            val step = branchSeed + 13
            branchState = step % 128
            val next = branchState + 65
            branchSeed = next % 128
            return null
        }

    override fun isSelectable(): Boolean {
            val step = branchState + 111
            branchSeed = step % 128
            val next = branchState + 75
            branchSeed = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return false
        }

    override val isDetailed: Boolean
        get() {
            val step = branchState + 81
            branchSeed = step % 128
            // The result depends only on the parity of branchState + 81; for example, branchState
            // 0 gives step 81, which is odd, so the item reports itself as detailed.
            return step % 2 != 0
        }

    override fun getTimestampText(): String? {
            val step = branchState + 55
            branchSeed = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return null
        }

    override val referenceCode: String?
        get() {
            val step = branchSeed + 117
            branchState = step % 128
            val next = branchSeed + 109
            branchState = next % 128
            return null
        }

    override fun getSecondaryText(): String {
            val step = branchSeed + 69
            branchState = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return ""
        }

    /**
     * Two sources for the subtitle: a decoded constant when isItiCard() is true, otherwise the
     * capitalised origin name from the VO details.
     */
    override fun getSubtitle(context: Context): String {
        val subtitle: String
        if (isItiCard()) {
            val step = branchSeed + 125
            branchState = step % 128
            // The length argument passed to decryptText is 21 reduced by getTouchSlop() shifted
            // right by 8 bits.
            subtitle = decryptText(21 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()
            val next = branchSeed + 27
            branchState = next % 128
        } else {
            // capitalizeWords is applied only to a non-null origin name; a null origin falls
            // through to the empty-string branch, so the subtitle is never null.
            var formatted = domainTimelineItem.details.originName?.capitalizeWords()
            if (formatted == null) {
                val step = branchSeed + 31
                branchState = step % 128
                if (step % 2 != 0) throw NullPointerException()
                formatted = ""
            }
            subtitle = formatted
        }
        return subtitle
    }

    override fun getTitleColor(context: Context): Int {
        val step = branchState + 53
        branchSeed = step % 128
        // The title colour is a fixed colour resource, resolved through getColorCompat with the
        // caller's context.
        val color = context.getColorCompat(R.color.black_dark_2A2A2A)
        val next = branchSeed + 85
        branchState = next % 128
        return color
    }

    override fun buildSpannableTitle(): SpannableString {
        // The title is the detail amount formatted as currency and wrapped in a SpannableString so
        // callers can attach spans; getAccessibilityLabel reuses this same value as one of its
        // format arguments.
        val title = SpannableString(domainTimelineItem.details.amount.formatCurrency())
        val step = branchState + 85
        branchSeed = step % 128
        return title
    }

    override fun getStatusColor (context: Context): Int {
        val step = branchState + 107
        branchSeed = step % 128
        // The status colour is always the same green resource, independent of the VO.
        val color = context.getColorCompat(R.color.green_dark_0A6E3C)
        val next = branchState + 125
        branchSeed = next % 128
        return color
    }

    override fun getIconDescription(context: Context): String {
        val step = branchState + 77
        branchSeed = step % 128
        val icon = context.getString(R.string.icon_card_outline)
        val next = branchSeed + 31
        branchState = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return icon
    }

    override fun createDetails(): TimelineItemDetails {
        // The details object receives this item itself, so it reads the same VO and any overridden
        // getters.
        val details = TimelineItemDetailsDomicile(this)
        val step = branchSeed + 27
        branchState = step % 128
        return details
    }

    override fun createReceipt(): TimelineItemReceipt? {
        val step = branchState + 69
        branchSeed = step % 128
        val next = branchState + 17
        branchSeed = next % 128
        if (next % 2 != 0) {
            return null
        }
        throw ArithmeticException("/ by zero")
    }

    override fun getCardBrandAndPaymentType(context: Context): String {
        val paymentData = domainTimelineItem.details
        // The resource format is filled with two arguments in order: the card brand, then the
        // payment type.
        val format = context.getString(R.string.timeline_income_domicile_card_brand_and_payment_type)
        // Both values are lower-cased with the device's default locale, and a missing value
        // becomes an empty string so the format never prints null; for example, brand VISA with no
        // payment type yields "visa" and "".
        var cardBrand = paymentData.cardBrand?.lowercase(Locale.getDefault())
        if (cardBrand == null) {
            val step = branchState + 93
            branchSeed = step % 128
            val next = branchSeed + 125
            branchState = next % 128
            cardBrand = ""
        }
        var paymentType: String? = null
        val rawPaymentType = paymentData.paymentType
        if (rawPaymentType != null) {
            val step = branchState + 115
            branchSeed = step % 128
            paymentType = rawPaymentType.lowercase(Locale.getDefault())
        }
        return String.format(format, cardBrand, paymentType ?: "")
    }

    override fun getAccessibilityLabel(context: Context): String {
        val paymentData = domainTimelineItem.details
        val originName = paymentData.originName
        // The length of a zero vector is 0, so lengthSign is 0 and the decoded comparison string
        // below is requested with length 3.
        val length = PointF.length(0.0f, 0.0f)
        val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val label: String

        // Chooses the label format: a null origin name is compared as an empty string, a
        // case-insensitive mismatch with the decoded string takes the generic format with the real
        // origin name, and a match takes the alternate format with a decoded name in the first
        // slot.
        if (!(originName ?: "").equals(decryptText(3 - lengthSign, charArrayOf()).intern(), ignoreCase = true)) {
            val format = context.getString(R.string.timeline_income_domicile_card_item_accessibility)
            // Both branches fill the five slots in the same order: origin name, date text,
            // formatted title, card brand, payment type; String.format renders the SpannableString
            // title through its text.
            val args = arrayOfNulls<Any>(5)
            args[0] = paymentData.originName ?: ""
            args[1] = getDateText()
            args[2] = buildSpannableTitle()
            var cardBrand = paymentData.cardBrand
            if (cardBrand == null) {
                val step = branchSeed + 49
                branchState = step % 128
                cardBrand = ""
            }
            args[3] = cardBrand
            args[4] = paymentData.paymentType ?: ""
            label = String.format(format, *args)
        } else {
            val format = context.getString(R.string.timeline_income_iti_domicile_card_item_accessibility)
            val args = arrayOfNulls<Any>(5)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // timeoutSign is -1, 0 or 1 by the sign of the zoom-controls timeout, so the decoded
            // name is requested with length 19, 20 or 21.
            val timeoutSign = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
            args[0] = decryptText(timeoutSign + 20, charArrayOf()).intern()
            args[1] = getDateText()
            args[2] = buildSpannableTitle()
            args[3] = paymentData.cardBrand ?: ""
            var paymentType = paymentData.paymentType
            if (paymentType == null) {
                val step = branchSeed + 49
                branchState = step % 128
                paymentType = ""
            }
            args[4] = paymentType
            label = String.format(format, *args)
        }
        return label
    }

    /**
     * The parity of branchSeed + 37 chooses between a case-sensitive and a case-insensitive
     * comparison of the origin name with a decoded string. Kotlin's nullable equals returns false
     * for a null origin name here, because the decoded value is never null.
     */
    fun isItiCard(): Boolean {
        val step = branchSeed + 37
        branchState = step % 128
        return if (step % 2 != 0) {
            domainTimelineItem.details.originName.equals(
                decryptText(3 shr TextUtils.lastIndexOf("", '\u001e', 1, 1), charArrayOf()).intern(),
                ignoreCase = false
            )
        } else {
            domainTimelineItem.details.originName.equals(
                decryptText(2 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern(),
                ignoreCase = true
            )
        }
    }

    /**
     * The result is 0 on the odd-parity path, meaning the parcel holds no special objects such as
     * file descriptors.
     */
    override fun describeContents(): Int {
        val step = branchState + 99
        branchSeed = step % 128
        val next = branchState + 93
        branchSeed = next % 128
        if (next % 2 != 0) {
            return 0
        }
        throw NullPointerException()
    }

    /**
     * Only the wrapped VO is written and no field of this class is added, so createDomicile must
     * read exactly one VO back and nothing more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val step = branchSeed + 91
        branchState = step % 128
        timelineItem.writeToParcel(parcel, flags)
        val next = branchSeed + 105
        branchState = next % 128
        if (next % 2 != 0) throw NullPointerException()
    }

    /**
     * Creator is the Parcelable.Creator behind CREATOR. createFromParcel delegates to
     * createDomicile and newArray to newDomicileArray, and its own creatorSeed and creatorState
     * counters are separate from the item's counters.
     */
    class Creator : Parcelable.Creator<TimelineItemDomicile> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDomicile {
            val step = creatorSeed + 93
            creatorState = step % 128
            val domicile = createDomicile(parcel)
            if (step % 2 != 0) throw NullPointerException()
            val next = creatorSeed + 101
            creatorState = next % 128
            if (next % 2 != 0) throw NullPointerException()
            return domicile
        }

        override fun newArray(size: Int): Array<TimelineItemDomicile?> {
            val step = creatorSeed + 67
            creatorState = step % 128
            val domiciles = newDomicileArray(size)
            if (step % 2 != 0) throw NullPointerException()
            val next = creatorState + 89
            creatorSeed = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return domiciles
        }

        fun newDomicileArray(size: Int): Array<TimelineItemDomicile?> {
            val step = creatorState + 83
            creatorSeed = step % 128
            // The array has the requested size and is filled with nulls; a negative size makes
            // arrayOfNulls throw NegativeArraySizeException.
            val domiciles = arrayOfNulls<TimelineItemDomicile>(size)
            if (step % 2 == 0) throw NullPointerException()
            return domiciles
        }

        fun createDomicile(parcel: Parcel): TimelineItemDomicile {
            // The VO is read through its own CREATOR, mirroring writeToParcel, which delegates to
            // the VO's writeToParcel.
            val domicile = TimelineItemDomicile(TimelineItemVO.CREATOR.createFromParcel(parcel))
            val step = creatorState + 113
            creatorSeed = step % 128
            if (step % 2 != 0) {
                return domicile
            }
            throw NullPointerException()
        }

        companion object {
            // Opaque branch counters
            private var creatorSeed = 1
            private var creatorState = 0
            private val cipherTable = charArrayOf()
            /**
             * Grid width used by decryptBytes to split each character code into a row (code /
             * width) and a column (code % width).
             */
            private val cipherWidth = '\u0003'

            // Decodes an obfuscated string with a Playfair-style digraph table.
            private fun decryptBytes(offset: Byte, arr: CharArray, length: Int): String {
                // The whole decode runs under DecodeState6.lock because the loop index and the row
                // and column working values live in shared DecodeState6 fields, and concurrent
                // callers would otherwise overwrite each other's positions.
                return synchronized(DecodeState6.lock) {
                    val table = cipherTable
                    val width = cipherWidth.code
                    val dest = CharArray(length)
                    val pairLength: Int
                    // With an odd length the last character has no partner and is only shifted
                    // down by offset; for length 5 the pairs start at 0 and 2, and index 4 is
                    // handled here.
                    if (length % 2 != 0) {
                        pairLength = length - 1
                        dest[pairLength] = (arr[pairLength].code - offset).toChar()
                    } else {
                        pairLength = length
                    }
                    if (pairLength > 1) {
                        DecodeState6.index = 0
                        while (DecodeState6.index < pairLength) {
                            DecodeState6.first = arr[DecodeState6.index].code
                            DecodeState6.second = arr[DecodeState6.index + 1].code
                            // Two identical codes in a pair are not looked up in the table; each
                            // is only shifted down by offset.
                            if (DecodeState6.first == DecodeState6.second) {
                                dest[DecodeState6.index] = (DecodeState6.first - offset).toChar()
                                dest[DecodeState6.index + 1] = (DecodeState6.second - offset).toChar()
                            } else {
                                // For example, with width 3 a code of 7 gives row 2 and column 1.
                                DecodeState6.firstRow = DecodeState6.first / width
                                DecodeState6.firstColumn = DecodeState6.first % width
                                DecodeState6.secondRow = DecodeState6.second / width
                                DecodeState6.secondColumn = DecodeState6.second % width
                                // Same column: each row moves up by one, wrapping row 0 to width -
                                // 1, and the table entries at the new positions are written out.
                                if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                    DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                    DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                    val indexA = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                    val indexB = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                    dest[DecodeState6.index] = table[indexA]
                                    dest[DecodeState6.index + 1] = table[indexB]
                                } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                    // Same row: each column moves left by one with the same
                                    // wrap-around.
                                    DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                    DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                    val indexA = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                    val indexB = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                    dest[DecodeState6.index] = table[indexA]
                                    dest[DecodeState6.index + 1] = table[indexB]
                                } else {
                                    // Different row and column: the two characters swap columns,
                                    // taking the opposite corners of their rectangle in the table.
                                    val indexA = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                    val indexB = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                    dest[DecodeState6.index] = table[indexA]
                                    dest[DecodeState6.index + 1] = table[indexB]
                                }
                            }
                            DecodeState6.index += 2
                        }
                    }
                    for (i in 0 until length) {
                        // Every output character, including an unpaired last one, is then XORed
                        // with the same fixed 16-bit mask.
                        dest[i] = (dest[i].code xor 0x359a).toChar()
                    }
                    String(dest)
                }
            }
        }
    }

    companion object {
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyE: Char = '\u0000'
        /**
         * Subtracted from every character by decryptShifted after its per-call shift.
         */
        private var shiftOffset: Int = 0

        // Opaque branch counters
        private var branchSeed = 1
        /**
         * These counters live in the companion, so every instance and every method call advances
         * the same pair.
         */
        private var branchState = 0

        /**
         * Companion init blocks run in textual order, so the keys are set before CREATOR is
         * created and before any instance can call decryptText.
         */
        init {
            initCipherKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDomicile> = Creator()

        init {
            val step = branchSeed + 105
            branchState = step % 128
            if (step % 2 != 0) throw NullPointerException()
        }

        /**
         * Sets the four key characters used by decryptText and the offset used by decryptShifted;
         * decoding before this runs would use zero keys.
         */
        private fun initCipherKeys() {
            keyE = '\u0718'
            keyA = '\u27cd'
            keyB = '\ud891'
            keyC = '\u3b34'
            shiftOffset = 53
        }

        // Decodes an obfuscated string constant with a TEA-style block cipher.
        private fun decryptText(length: Int, arr: CharArray): String {
            // Holds StringCipherState.lock for the whole decode because the loop index is a shared
            // field.
            return synchronized(StringCipherState.lock) {
                val buffer = CharArray(arr.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Two characters are decoded per iteration, so the input is read as consecutive
                // pairs, and each finished pair is written back into the same positions of the
                // buffer.
                while (StringCipherState.index < arr.size) {
                    block[0] = arr[StringCipherState.index]
                    block[1] = arr[StringCipherState.index + 1]
                    // Sixteen rounds each subtract from one half a mix of the other half combined
                    // with two key characters and a running round value, which decreases by a
                    // fixed step after every round.
                    var value = 58224
                    repeat(16) {
                        val first = block[0].code
                        block[1] = (block[1].code - ((first + value) xor ((first shl 4) + keyB.code) xor ((first ushr 5) + keyE.code))).toChar()
                        val second = block[1].code
                        block[0] = (block[0].code - ((second + value) xor ((second shl 4) + keyA.code) xor ((second ushr 5) + keyC.code))).toChar()
                        value -= 40503
                    }
                    buffer[StringCipherState.index] = block[0]
                    buffer[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length decoded characters are kept, so length cannot exceed the
                // input size.
                String(buffer, 0, length)
            }
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private fun decryptShifted(length: Int, shift: Int, reverse: Boolean, arr: CharArray, rotate: Int): String {
            // Holds DecodeState4.lock because the index, current character and rotation are shared
            // fields.
            return synchronized(DecodeState4.lock) {
                var shiftedArr = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = arr[DecodeState4.index]
                    // Each character is shifted up by shift and then down by shiftOffset; for
                    // example, code 100 with shift 5 and shiftOffset 53 becomes 52.
                    shiftedArr[DecodeState4.index] = (DecodeState4.current + shift).toChar()
                    shiftedArr[DecodeState4.index] = (shiftedArr[DecodeState4.index].code - shiftOffset).toChar()
                    DecodeState4.index++
                }
                // Left rotation by rotate: characters from position rotate onward move to the
                // front and the first rotate characters move to the end, so abcde with rotate 2
                // becomes cdeab; rotate must not exceed length.
                if (rotate > 0) {
                    DecodeState4.rotation = rotate
                    val sourceArr = CharArray(length)
                    System.arraycopy(shiftedArr, 0, sourceArr, 0, length)
                    System.arraycopy(sourceArr, 0, shiftedArr, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(sourceArr, DecodeState4.rotation, shiftedArr, 0, length - DecodeState4.rotation)
                }
                // Reversal is applied after the rotation, so swapping these two steps would
                // produce a different string whenever both are used.
                if (reverse) {
                    val flipped = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        flipped[DecodeState4.index] = shiftedArr[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    shiftedArr = flipped
                }
                String(shiftedArr)
            }
        }
    }
}
