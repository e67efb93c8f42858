/*
 * Builds a withdrawal detail panel: the view inflates its own layout, and the caller then fills it
 * through setters for title, date, value, fee, ATM name, transaction origin and avatar icon. Child
 * views are looked up by id only on first use and then cached. One TimelineDetailsListener, stored
 * by setListener, receives the callbacks. setHasAvatar and setHasTransactionOrigin call it at
 * once, so it must be set before them. The value, fee and ATM setters also give the enclosing row
 * a spoken description.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.CircleViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class TimelineDetailsWithdrawalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setListener runs; every callback uses a safe call, so any event that
     * arrives before then is dropped.
     */
    private var listener: TimelineDetailsListener? = null

//    region views

    private val transactionDateView by lazy { findViewById<View>(R.id.tvTimelineDetailTransactionDate) as TextView }

    private val transactionLabelView by lazy { findViewById<View>(R.id.tvTimelineDetailTransactionLabel) as TextView }

    private val transactionOriginView by lazy {
        findViewById<View>(R.id.tvTimelineDetailTransactionOrigin) as TextView
    }

    private val transactionOriginIconView by lazy {
        findViewById<View>(R.id.tvTimelineDetailTransactionOriginIcon) as TextView
    }

    private val userInitialsLayout by lazy {
        findViewById<View>(R.id.viewTimelineDetailUserInitials) as ConstraintLayout
    }

    private val iconView by lazy { findViewById<View>(R.id.ivIcon) as CircleViewIcon }

    private val feeView by lazy { findViewById<View>(R.id.tvTimelineDetailFee) as TextView }

    private val feeTitleView by lazy { findViewById<View>(R.id.tvTimelineDetailFeeTitle) as TextView }

    private val valueView by lazy { findViewById<View>(R.id.tvTimelineDetailValue) as TextView }

    private val valueTitleView by lazy { findViewById<View>(R.id.tvTimelineDetailValueTitle) as TextView }

    private val atmNameView by lazy { findViewById<View>(R.id.tvTimelineDetailAtmName) as TextView }

    private val atmTitleView by lazy { findViewById<View>(R.id.tvTimelineDetailAtmTitle) as TextView }

    private val firstButton by lazy { findViewById<View>(R.id.btTimelineDetailsFirst) as Button }

    private val secondButton by lazy { findViewById<View>(R.id.btTimelineDetailsSecond) as Button }

    private val shareBillView by lazy { findViewById<View>(R.id.tvShareBill) as TextView }

    private val feeBodyLayout by lazy { findViewById<View>(R.id.llBodyDetailsFee) as LinearLayout }

    private val valueBodyLayout by lazy { findViewById<View>(R.id.llBodyDetailsValue) as LinearLayout }

    private val withdrawalInfoLayout by lazy {
        findViewById<View>(R.id.llBodyDetailsWithdrawalInfo) as LinearLayout
    }

    //    endregion
    init {
        // Must run before hideOptionalViews, because that call triggers the first lazy lookups,
        // which need the inflated children.
        inflate(context, R.layout.view_timeline_details_withdrawal, this)
        hideOptionalViews()
    }

//    region private methods

    private fun hideOptionalViews() {
        // No setter in this class makes these two views visible again.
        shareBillView.visibility = View.GONE
        secondButton.visibility = View.GONE
    }

//    endregion

//    region public setters

    fun setTitle(title: String) {
        transactionLabelView.text = title
        transactionLabelView.applyAccessibility()
    }

    fun setDate(date: String) {
        transactionDateView.text = date
    }

    /**
     * True shows nothing: it calls onAvatarClick right away instead of waiting for a tap. False
     * hides the initials block.
     */
    fun setHasAvatar(hasAvatar: Boolean) {
        if (hasAvatar) {
            listener?.onAvatarClick()
        } else {
            userInitialsLayout.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setHasAvatar: true fires onTransactionOriginClick at once, and false hides
     * both origin views.
     */
    fun setHasTransactionOrigin(hasTransactionOrigin: Boolean) {
        if (hasTransactionOrigin) {
            listener?.onTransactionOriginClick()
        } else {
            transactionOriginView.setVisible(false)
            transactionOriginIconView.setVisible(false)
        }
    }

    fun setClientAvatarWithIcons(@NonNull textIcon: String,
                                 startColor: Int = R.color.grey_dark_6B6B6B,
                                 endColor: Int = R.color.grey_dark_6B6B6B,
                                 drawableIcon: Int = R.drawable.background_gradient_beneficiary,
                                 isInitial: Boolean = false) {

        // All five arguments are passed through unchanged and in order; the default colors and
        // drawable are resource ids.
        iconView.setTexviewIcon(textIcon
                , startColor
                , endColor
                , drawableIcon
                , isInitial)
    }

    /**
     * colorRes goes straight to setTextColor, so it must be a resolved ARGB color, not a resource
     * id. When scratched, the strikethrough covers the whole string; "R$ 10,00" gets a span from 0
     * to 8.
     */
    fun setValue(@NonNull value: String, @ColorInt colorRes: Int, isScratchedValue: Boolean) {
        val newValue = if (isScratchedValue) {
            SpannableString(value).apply {
                setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else {
            value
        }
        with(valueView) {
            text = newValue
            setTextColor(colorRes)
        }
        // Uses the plain value, so the strikethrough is not spoken. A title "Valor" and value "R$
        // 10,00" give "Valor R$ 10,00". The title is read from the layout at call time.
        valueBodyLayout.contentDescription = "%s %s".format(valueTitleView.text.toString(), value)
    }

    /**
     * Mirrors setValue for the fee row, with the same color rule and the same title-plus-text
     * description.
     */
    fun setFee(@NonNull fee: String, @ColorInt colorRes: Int, isScratchedValue: Boolean) {
        with(feeView) {
            text = if (isScratchedValue) {
                SpannableString(fee)
                        .apply {
                            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
            } else {
                fee
            }
            setTextColor(colorRes)
        }
        feeBodyLayout.contentDescription = "%s %s".format(feeTitleView.text.toString(), fee)
    }

    fun setReceiptButtonVisible(visible: Boolean) {
        if (visible) {
            with(firstButton) {
                visibility = View.VISIBLE
                text = context.getString(R.string.receipt)
                // Replaces any earlier click listener, and reads the listener only when clicked,
                // so setListener may run after this call.
                setOnClickListener {
                    listener?.onReceiptClick()
                }
            }
        } else {
            firstButton.visibility = View.GONE
        }
    }

    fun setAtmName(atmName: String) {
        atmNameView.text = atmName
        // Pairs the ATM title from the layout with the given name, so the row is read as a single
        // phrase.
        withdrawalInfoLayout.contentDescription = "%s %s".format(atmTitleView.text.toString(), atmName)
    }

    /**
     * Shows both origin views again, which undoes a previous setHasTransactionOrigin(false).
     */
    fun setTransactionOrigin(@NonNull iconText: String, @NonNull descriptionText: String) {
       with(transactionOriginIconView) {
           text = iconText
           visibility = View.VISIBLE
       }

        with(transactionOriginView) {
            text = descriptionText
            visibility = View.VISIBLE
        }
    }

    fun setListener(listener: TimelineDetailsListener) {
        this.listener = listener
    }

//    endregion

//    region listeners

    interface TimelineDetailsListener {

        /**
         * Fired from setHasAvatar(true) when that setter runs, not from a tap handled in this
         * class.
         */
        fun onAvatarClick()

        fun onTransactionOriginClick()

        /**
         * Fired only when the receipt button is tapped.
         */
        fun onReceiptClick()
    }

//    endregion
}
