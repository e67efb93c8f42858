/*
 * Represents an income entry in a timeline as a Parcelable view model. It wraps a TimelineItemVO,
 * supplies fixed icon, title and color resources, and builds its description from a decoded prefix
 * followed by the formatted amount. Parceling writes only the wrapped value object, and the nested
 * Creator rebuilds the item by reading that object back and passing it to the constructor. String
 * decoding runs under a lock from DecoderState, because every decode loop uses a counter kept in
 * that shared object.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt

import com.daldadex.iti.core.extensions.resolveColor
import com.daldadex.iti.core.extensions.formatText

import crypto.DecoderState

class TimeLineItemIncome: TimelineItem, Parcelable {

    /**
     * Kept so that writeToParcel and buildDescriptionSpan can reach the same object that was
     * handed to the superclass constructor.
     */
    private val timelineItem: TimelineItemVO
    companion object {
        /**
         * Source characters that decryptString slices by offset and length; the companion init
         * block assigns it before any instance can read it.
         */
        private lateinit var charTable : CharArray

        init {
            initCharTable()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimeLineItemIncome> = Creator()

        private fun initCharTable() {
            charTable = charArrayOf()
        }
    }

    constructor(timeLineItemIncome: TimelineItemVO): super(timeLineItemIncome){
        this.timelineItem = timeLineItemIncome

    }

    override fun getIconText(context: Context): String {
        return context.getString(R.string.icon_income)
    }

    override fun getTitleText(context: Context): String {
        return context.getString(R.string.timeline_income_title)
    }

    override fun getTitleColor(context: Context): Int {
        return context.resolveColor(R.color.black_dark_2A2A2A)
    }

    /**
     * All four reserved hooks return null for income entries.
     */
    override fun getReserved1(): Int? {
        return null
    }

    override fun getReserved2(): Double? {
        return null
    }

    override fun getReserved3(): String? {
        return null
    }

    override fun getReserved4(): String? {
        return null
    }

    override fun buildDescriptionSpan(): SpannableString {
        // The decoded prefix is interned and joined directly to the amount text; no spans are set,
        // so the result carries no styling.
        return SpannableString(decryptString(true, intArrayOf(), byteArrayOf()).intern() + timelineItem.amount.value.formatText())
    }

    override fun getBackgroundColor(context: Context): Int {
        return context.resolveColor(R.color.green_dark_0A6E3C)
    }

    override fun getDetails(): TimelineItemDetails {
        return TimeLineItemDetailsBlank(this)
    }

    override fun getContentDescription(context: Context): String {
        // String.format receives the span as an argument and uses its text.
        return String.format(context.getString(R.string.timeline_income_content_description),
                getAmountText(), buildDescriptionSpan() )
    }

    //Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the value object is written; this layout must match what Creator.parseIncome reads
        // through TimelineItemVO.CREATOR.
        timelineItem.writeToParcel(parcel,flags)
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun getIconResourceId(context: Context): Int {
        return 0
    }

    override fun isExpandable(): Boolean {
        return false
    }

    /**
     * Decodes a string from the char table.
     *
     * @param base64 whether the decoded characters are reversed
     * @param lookupKeys start offset, length, shift to subtract and rotation in the char table
     * @param xorKeys optional flags for the delta decoding step
     * @return decoded string
     */
    private fun decryptString (base64: Boolean, lookupKeys: IntArray, xorKeys: ByteArray?): String {
        // Holding DecoderState.lock makes decodes run one at a time, because each loop below
        // counts with the shared DecoderState.index. Without the lock, two threads could overwrite
        // each other's position.
        synchronized(DecoderState.lock) {
            val k1 = lookupKeys[0]
            val l = lookupKeys[1]
            val k2 = lookupKeys[2]
            val d = lookupKeys[3]
            var cArr = CharArray(l)
            System.arraycopy(charTable, k1, cArr, 0, l)

            // Each output is twice the input char minus the previous output, plus one where the
            // flag byte is 1. For example, inputs 65 and 66 with flags 0 and 0 give 130, then 132
            // - 130 = 2. xorKeys needs at least l entries.
            if (xorKeys != null) {
                val result = CharArray(l)
                DecoderState.index = 0
                var temp: Char = '\u0000'
                while (DecoderState.index < l) {
                    if (xorKeys[DecoderState.index].toInt() == 1) {
                        result[DecoderState.index] = (2 * cArr[DecoderState.index].toInt() + 1 - temp.toInt()).toChar()
                    } else {
                        result[DecoderState.index] = (2 * cArr[DecoderState.index].toInt() - temp.toInt()).toChar()
                    }
                    temp = result[DecoderState.index]
                    DecoderState.index++
                }
                cArr = result
            }

            // Rotates left by d. With l=5 and d=2, "abcde" becomes "cdeab": the saved copy's first
            // d chars move to the end and the rest shift to the front.
            if (d > 0) {
                val result = CharArray(l)
                System.arraycopy(cArr, 0, result, 0, l)
                System.arraycopy(result, 0, cArr, l - d, d)
                System.arraycopy(result, d, cArr, 0, l - d)
            }

            // Reverses the characters into a new array, so "abc" becomes "cba".
            if (base64) {
                val result = CharArray(l)
                DecoderState.index = 0
                while (DecoderState.index < l) {
                    result[DecoderState.index] = cArr[l - DecoderState.index - 1]
                    DecoderState.index++
                }
                cArr = result
            }

            // Char minus Int wraps modulo 65536, so a shift larger than a char's code wraps to the
            // top of the range.
            if (k2 > 0) {
                DecoderState.index = 0
                while (DecoderState.index < l) {
                    cArr[DecoderState.index] = (cArr[DecoderState.index] - lookupKeys[2])
                    DecoderState.index++
                }
            }

            return String(cArr)
        }
    }

    class Creator : Parcelable.Creator<TimeLineItemIncome> {

        override fun createFromParcel(parcel: Parcel): TimeLineItemIncome {
            return parseIncome(parcel)
        }

        override fun newArray(size: Int): Array<TimeLineItemIncome?> {
            return createArray(size)
        }

        /**
         * Mirrors writeToParcel by reading the value object and wrapping it in a new item.
         */
        fun parseIncome(parcel: Parcel): TimeLineItemIncome {
            return TimeLineItemIncome(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size with every slot null, as newArray requires.
         */
        fun createArray(size: Int): Array<TimeLineItemIncome?> {
            return arrayOfNulls(size)
        }
    }
}
