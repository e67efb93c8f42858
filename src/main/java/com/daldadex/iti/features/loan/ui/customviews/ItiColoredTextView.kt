/*
 * Builds this text view's content from a list of (text, color resource id, bold flag) triples,
 * giving each piece its own color span and, if flagged, a bold span. The pieces are joined with a
 * string returned by the companion's decrypt routine. The list can come from the constructor, from
 * setColorMap, or from a Model, which is Parcelable so it can be passed between components. Each
 * non-null list replaces the whole text. decrypt works on the shared StringCipherState and holds
 * its lock for the whole call.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cipher.StringCipherState

class ItiColoredTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    colorMap: List<Triple<String, Int, Boolean>>? = null,
    style: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the AppCompatTextView constructor, so setting text here is valid; with the
     * default null map the text stays as the XML or default text.
     */
    init {
        setColorMap(colorMap)
    }

    fun setModel(model: Model) {
        // Only the Model's colorMap is used here; its style value is carried in the parcel but
        // never applied to the view.
        setColorMap(model.getColorMap())
    }

    fun setColorMap(colorMap: List<Triple<String, Int, Boolean>>?) {
        // A null list leaves the current text unchanged, while an empty list sets the text to
        // empty.
        colorMap?.let { map ->
            val builder: SpannableStringBuilder = SpannableStringBuilder()
            map.forEach {
                // Trimming comes before the span ranges are taken, so 0 until value.length covers
                // exactly the visible text; for example, " Hi " becomes "Hi" and gets spans over
                // 0..2.
                val value = it.first.trim()
                val colorResId = it.second
                val isBold = it.third

                val span: SpannableString = SpannableString(value)
                // The Int is a color resource id resolved through ContextCompat.getColor, not an
                // ARGB value; an id that does not name a color fails at this call.
                applyColor(span, colorResId, 0, value.length)
                if (isBold) {
                    applyBold(span, 0, value.length)
                }
                builder
                    .append(span)
                    .append(decrypt((Process.myTid() shr 22) + 1, charArrayOf()).intern())
            }
            // Kotlin's CharSequence.trim returns a subSequence of the builder, which keeps the
            // spans, and drops whitespace at both ends of the joined result.
            text = builder.trim()
        }
    }

    private fun applyColor(span: SpannableString, colorId: Int, start: Int, end: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking this span.
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun applyBold(span: SpannableString, start: Int, end: Int) {
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    data class Model(
        private val colorMap: List<Triple<String, Int, Boolean>>? = null,
        private val style: Int? = 0
    ) : Parcelable {

        fun getColorMap() = colorMap

        /**
         * Reads fields in exactly the order writeToParcel writes them: presence flag, list size,
         * each triple, then style presence flag and value. Any change to one side must be mirrored
         * in the other.
         */
        constructor(
            parcel: Parcel
        ) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Triple<String, Int, Boolean>>(size).apply {
                    for (i in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        add(parcel.readSerializable() as Triple<String, Int, Boolean>)
                    }
                }
            },
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        /**
         * For example, two triples and style 0 are written as 1, 2, triple, triple, 1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val list = colorMap
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    parcel.writeSerializable(it)
                }
            }
            val styleValue = style
            if (styleValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(styleValue)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(parcel)
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JvmField
    var views: MutableMap<Int, View> = mutableMapOf()

    companion object {
        // Key words of the TEA-style block decryption below
        private var keyWord0: Char = '\uc849'
        private var keyWord1: Char = '\uecf7'
        private var keyWord2: Char = '\ud180'
        private var keyWord3: Char = '\u365f'

        // Decrypts the data two chars at a time and returns its first `length` chars
        private fun decrypt(length: Int, data: CharArray): String {
            // The lock keeps concurrent callers from overwriting each other's
            // StringCipherState.index, the cursor shared by every decrypt call.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Data is consumed two chars per block, so the array is expected to have an even
                // length.
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - (((block[0].code + sum) xor ((block[0].code shl 4) + keyWord2.code)) xor ((block[0].code ushr 5) + keyWord3.code))).toChar()
                        block[0] = (block[0].code - (((block[1].code + sum) xor ((block[1].code shl 4) + keyWord0.code)) xor ((block[1].code ushr 5) + keyWord1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars of the decoded buffer are returned.
                return String(result, 0, length)
            }
        }
    }
}
