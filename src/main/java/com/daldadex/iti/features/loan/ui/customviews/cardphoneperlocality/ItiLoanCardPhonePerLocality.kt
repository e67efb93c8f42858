/*
 * Builds a clickable card showing a phone number and a locality description, both read from XML
 * attributes with fallback colors. Construction inflates the layout and then reads the card
 * radius, phone styling and locality styling in turn before applying accessibility. The styling
 * steps reach the child views through lazy lookups, so inflation must come first.
 * setOnCardClickListener later passes the displayed number to the caller.
 */
package com.daldadex.iti.features.loan.ui.customviews.cardphoneperlocality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.features.loan.R

class ItiLoanCardPhonePerLocality @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily with findViewById, so the first access has to follow inflation in init.
     */
    private val phoneNumber: TextView by lazy {
        findViewById(R.id.tv_phone_number)
    }

    private val phoneLocalityDescription: TextView by lazy {
        findViewById(R.id.tv_locality_description)
    }

    init {
        // Adds the layout's children to this card; the three style calls below then read and write
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_iti_loan_card_phone_per_locality, this, true)
        applyCardStyle(context, attrs, defStyleAttr, defStyleRes)
        applyPhoneNumberStyle(context, attrs, defStyleAttr, defStyleRes)
        applyLocalityStyle(context, attrs, defStyleAttr, defStyleRes)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        applyAccessibility()
    }

    /**
     * defStyleRes is used only for attribute lookups here, and the superclass constructor never
     * receives it.
     */
    private fun applyCardStyle(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val tArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CardView, defStyleAttr, defStyleRes
        )

        // When the XML sets no cardCornerRadius, the radius falls back to the size_16 dimension,
        // replacing the radius CardView set from its own defaults.
        radius = tArray.getDimension(
            androidx.cardview.R.styleable.CardView_cardCornerRadius,
            context.resources.getDimension(R.dimen.size_16)
        )

        // Each style method obtains its own TypedArray and recycles it once read.
        tArray.recycle()
    }

    private fun applyPhoneNumberStyle(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val tArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ItiLoanCardPhonePerLocality, defStyleAttr, defStyleRes
        )

        // A missing phoneNumber attribute gives empty text, so the click callback receives an
        // empty string rather than null.
        phoneNumber.text = tArray.getString(R.styleable.ItiLoanCardPhonePerLocality_phoneNumber) ?: ""

        phoneNumber.setTextColor(tArray.getColor(
            R.styleable.ItiLoanCardPhonePerLocality_phoneNumberTextColor,
            ContextCompat.getColor(context, R.color.iti_loan_pink_FF4B8D))
        )

        tArray.recycle()
    }

    private fun applyLocalityStyle(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val tArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ItiLoanCardPhonePerLocality, defStyleAttr, defStyleRes
        )

        // As with the phone number, a missing description shows as empty text, and the color
        // defaults to gray_dark.
        phoneLocalityDescription.text =
            tArray.getString(R.styleable.ItiLoanCardPhonePerLocality_localityDescription) ?: ""

        phoneLocalityDescription.setTextColor(tArray.getColor(
            R.styleable.ItiLoanCardPhonePerLocality_localityDescriptionTextColor,
            ContextCompat.getColor(context, R.color.gray_dark))
        )

        tArray.recycle()
    }

    /**
     * The number is read from the view at click time, not when the listener is registered, so the
     * callback gets the text shown at that moment.
     */
    fun setOnCardClickListener(funCallback: (String) -> Unit) {
        setOnDebouncedClickListener {
            funCallback(phoneNumber.text.toString())
        }
    }
}
