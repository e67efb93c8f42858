/*
 * Builds a card that inflates view_summary_card_textview_colored into itself and shows one
 * ItiColoredTextView. The init block inflates first and then reads the XML attributes, so the
 * lazily found text view exists when applyAttributes sets its text and, optionally, the corner
 * radius and elevation. The nested Model carries the text view's own Model through a Parcel by
 * handing both writing and reading to it.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.daldadex.iti.features.loan.R

class ItiSummaryCardTextViewColored
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Looked up on first access, which happens in applyAttributes after inflation has added the
    // child.
    private val cardSimpleTextDescription: ItiColoredTextView by lazy {
        findViewById<ItiColoredTextView>(R.id.cardSimpleTextDescription)
    }

    init {
        inflate(context, R.layout.view_summary_card_textview_colored, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // No default style attribute or resource is passed, so values come only from the XML
        // attributes and the theme.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ItiSummaryCardTextViewColored,
            0, 0
        ).apply {
            try {
                this.getString(R.styleable.ItiSummaryCardTextViewColored_itiSummaryCardSimpleTextValue).let {
                    cardSimpleTextDescription.setText(it)
                }
                // Off by default, so the card keeps CardView's own radius and elevation unless the
                // layout sets this flag to true.
                if (getBoolean(R.styleable.ItiSummaryCardTextViewColored_itiSummaryCardSimpleTextEnableCornerRadius, false)) {
                    radius = context.resources.getDimension(R.dimen.size_16)
                    elevation = context.resources.getDimension(R.dimen.card_elevation)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
    }

    data class Model(
        val textDescription: ItiColoredTextView.Model
    ) : Parcelable {
        /**
         * Reads exactly what writeToParcel wrote by passing the same Parcel to the inner Model's
         * creator.
         */
        constructor(parcel: Parcel) : this(
            ItiColoredTextView.Model.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            textDescription.writeToParcel(parcel, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ItiSummaryCardTextViewColored.Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(parcel)
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }
}
