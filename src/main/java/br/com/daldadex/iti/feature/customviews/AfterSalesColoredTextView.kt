/*
 * Renders a parcelable list of coloured, optionally bold text parts. Building the styled text and
 * parcelling both use the coloredText helpers that LoanOriginationItiColoredTextView also uses, so
 * both models share one parcel layout.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.customviews.coloredText.coloredParts
import br.com.daldadex.iti.feature.customviews.coloredText.readParts
import br.com.daldadex.iti.feature.customviews.coloredText.writeParts

/** The after-sales text built from parts: each part is (text, colour resource, bold). */
class AfterSalesColoredTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Replaces the whole text on each call, and an empty parts list clears it.
     */
    fun setModel(model: Model) {
        text = coloredParts(context, model.parts)
    }

    class Model(val parts: List<Triple<String, Int, Boolean>>) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = writeParts(parcel, parts)

        override fun describeContents(): Int = 0

        /**
         * Models compare by their parts list, and hashCode follows the same list, so equal lists
         * make equal models.
         */
        override fun equals(other: Any?): Boolean = other is Model && other.parts == parts

        override fun hashCode(): Int = parts.hashCode()

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model = Model(readParts(parcel))
            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }
}
