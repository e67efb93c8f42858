/*
 * Holds the text view together with the top-level helpers that turn parts into styled text and
 * write and read them to a parcel; AfterSalesColoredTextView uses the same helpers. A model
 * becomes text through coloredParts and is parcelled as a count followed by each part.
 */
package br.com.daldadex.iti.feature.customviews.coloredText

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text built from parts: each part is (text, colour resource, bold). setModel, bind and
 * setText(model) show the same model.
 */
class LoanOriginationItiColoredTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setModel(model: Model) {
        text = model.toSpannable(context)
    }

    fun bind(model: Model) = setModel(model)

    /**
     * An overload of TextView.setText that takes a Model, not an override.
     */
    fun setText(model: Model) = setModel(model)

    class Model(val parts: List<Triple<String, Int, Boolean>>) : Parcelable {

        fun toSpannable(context: Context): CharSequence = coloredParts(context, parts)

        override fun writeToParcel(parcel: Parcel, flags: Int) = writeParts(parcel, parts)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Model && other.parts == parts

        override fun hashCode(): Int = parts.hashCode()

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model = Model(readParts(parcel))
            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }
}

/**
 * Each part gets a colour span and, if bold, a bold span over just its own characters. For
 * example, ("Pay ", red, false) and ("now", black, true) give "Pay now", with colour over 0-4 and
 * 4-7 and bold over 4-7. An empty parts list gives empty text.
 */
internal fun coloredParts(context: Context, parts: List<Triple<String, Int, Boolean>>): CharSequence {
    val builder = SpannableStringBuilder()
    parts.forEach { (text, colorRes, bold) ->
        val start = builder.length
        builder.append(text)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (bold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/**
 * Writes the count first, then each part's text, colour resource and a 1 or 0 bold flag. readParts
 * must read in this same order.
 */
internal fun writeParts(parcel: Parcel, parts: List<Triple<String, Int, Boolean>>) {
    parcel.writeInt(parts.size)
    parts.forEach { (text, colorRes, bold) ->
        parcel.writeString(text)
        parcel.writeInt(colorRes)
        parcel.writeInt(if (bold) 1 else 0)
    }
}

/**
 * Triple arguments are evaluated left to right, matching the write order, and a null string reads
 * as empty.
 */
internal fun readParts(parcel: Parcel): List<Triple<String, Int, Boolean>> =
    List(parcel.readInt()) { Triple(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt() == 1) }
