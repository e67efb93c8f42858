/*
 * Shows a card with a phone number and a locality line whose texts and colors come from XML
 * attributes, with fixed fallbacks. Init inflates the layout and then runs the style steps, which
 * write to lazily found child views. Each style step opens its own TypedArray and recycles it when
 * done. A click reports whatever phone text is shown at that moment.
 */
package br.com.daldadex.iti.feature.customviews.cardphoneperlocality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resetAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

/**
 * defStyleRes reaches only the attribute lookups below; the CardView constructor receives just
 * context, attrs and defStyleAttr.
 */
class AfterSalesCardPhonePerLocality @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val phoneNumber: TextView by lazy { findViewById(R.id.tv_phone_number) }
    private val phoneLocalityDescription: TextView by lazy { findViewById(R.id.tv_locality_description) }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.after_sales_view_iti_loan_card_phone_per_locality, this, true)

        // Corner radius is applied before the text styles, but each step reads a separate
        // TypedArray, so none depends on another.
        applyCardCornerRadius(context, attrs, defStyleAttr, defStyleRes)
        applyPhoneNumberStyle(context, attrs, defStyleAttr, defStyleRes)
        applyLocalityStyle(context, attrs, defStyleAttr, defStyleRes)
        applyAccessibility()
    }

    private fun applyAccessibility(){
        this.resetAccessibility()
    }

    private fun applyCardCornerRadius(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardView,
            defStyleAttr,
            defStyleRes
        ).apply {
            // getDimension returns pixels; if the layout sets no cardCornerRadius, the
            // after_sales_size_16 dimension is used instead.
            radius = getDimension(
                androidx.cardview.R.styleable.CardView_cardCornerRadius,
                context.resources.getDimension(R.dimen.after_sales_size_16)
            )
            // The TypedArray goes back to a shared pool here, so nothing in this block may read it
            // afterwards.
            recycle()
        }
    }


    private fun applyPhoneNumberStyle(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AfterSalesCardPhonePerLocality,
            defStyleAttr,
            defStyleRes
        ).apply {

            // getString gives null when the attribute is absent, and orEmpty turns that into an
            // empty phone number.
            phoneNumber.text = getString(R.styleable.AfterSalesCardPhonePerLocality_afterSalesPhoneNumber).orEmpty()

            phoneNumber.setTextColor(
                getColor(
                    R.styleable.AfterSalesCardPhonePerLocality_afterSalesPhoneNumberTextColor,
                    ContextCompat.getColor(context, R.color.after_sales_pink_FF4B8D)
                )
            )
            recycle()
        }
    }

    private fun applyLocalityStyle(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AfterSalesCardPhonePerLocality,
            defStyleAttr,
            defStyleRes
        ).apply {

            // As with the phone number, an absent locality attribute results in empty text, not
            // null.
            phoneLocalityDescription.text = getString(R.styleable.AfterSalesCardPhonePerLocality_afterSalesLocalityDescription).orEmpty()

            phoneLocalityDescription.setTextColor(
                getColor(
                    R.styleable.AfterSalesCardPhonePerLocality_afterSalesLocalityDescriptionTextColor,
                    ContextCompat.getColor(context, R.color.after_sales_grey_dark_6B6B6B)
                )
            )
            recycle()
        }
    }

    fun setOnCardClickListener(funCallback: (String) -> Unit) {
        // The text is read when the click happens, not at registration, so later changes to the
        // phone number view reach the callback.
        this.setOnSafeClickListener { funCallback(phoneNumber.text.toString()) }
    }
}
