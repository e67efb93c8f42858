/*
 * Shows a credit card invoice's automatic-debit banner, which moves between loading, success,
 * error and disabled states by showing and hiding its child views. Init inflates the layout, reads
 * the XML attributes into fields and passes them to the children through the public setters.
 * Callers then drive the banner with setLoadingState, setSuccessState, setErrorState or
 * setDisabledState. Each of these hides and shows its own set of children and writes its own
 * texts, so the last call decides what is visible. Retry and arrow-click actions are registered
 * separately and stay attached across state changes.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.automaticdebit

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.extensions.btnAccessibility
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.formatTitle
import com.daldadex.iti.core.extensions.getFormattedString
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.resetClickState
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.core.extensions.showIf
import com.daldadex.iti.features.creditcard.R
import com.elrerix.loadingerrorview.ItiLoadingErrorView

class BannerAutomaticDebitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs){

    /**
     * Child lookups are lazy, so they run only after init has inflated the layout into this view;
     * applyCardAttributes is the first place that touches them.
     */
    private val viewTextContainer by lazy {
        findViewById<ConstraintLayout>(R.id.viewTextsInvoiceAutomaticDebit)
    }

    private val iconInvoiceAutomaticDebit by lazy {
        findViewById<TextViewIcon>(R.id.tvIconInvoiceAutomaticDebit)
    }

    private val tvInvoiceAutomaticDebitTitle by lazy {
        findViewById<TextView>(R.id.tvInvoiceAutomaticDebitStatus)
    }

    private val tvInvoiceAutomaticDebitSubtitle by lazy {
        findViewById<TextView>(R.id.tvInvoiceAutomaticDebitDate)
    }

    private val loadingInvoiceAutomaticDebit by lazy {
        findViewById<ShimmerFrameLayout>(R.id.smInvoiceAutomaticDebitCard)
    }

    private val errorRetry by lazy {
        findViewById<ItiLoadingErrorView>(R.id.errorViewInvoiceAutomaticDebit)
    }

    private val btnArrowIcon by lazy {
        findViewById<TextViewIcon>(R.id.btnInvoiceAutomaticDebitShow)
    }

    /**
     * These start as empty strings in init and are then overwritten by attribute values, which are
     * null when the XML does not set the attribute.
     */
    private var cardIcon: String?
    private var cardTitle: String?
    private var cardSubtitle: String?
    private var showSubtitle = false
    private var showArrow = false
    private var isButtonForAccessibility = false

    private var styledAttributes: TypedArray? = null

    init {
        ConstraintLayout.inflate(context, R.layout.view_banner_automatic_debit, this)

        cardIcon = emptyString()
        cardTitle = emptyString()
        cardSubtitle = emptyString()

        // Reads the InfoCardView styleable with no default style, so only attributes on the tag or
        // in the theme are read, and the booleans fall back to false.
        styledAttributes =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.InfoCardView,
                0,
                0
            )
        styledAttributes?.let {
            cardIcon = it.getString(R.styleable.InfoCardView_cardIcon)
            cardTitle = it.getString(R.styleable.InfoCardView_cardTitle)
            cardSubtitle = it.getString(R.styleable.InfoCardView_cardSubtitle)
            showSubtitle = it.getBoolean(R.styleable.InfoCardView_showSubtitle, false)
            showArrow = it.getBoolean(R.styleable.InfoCardView_showArrow, false)
            isButtonForAccessibility = it.getBoolean(R.styleable.InfoCardView_isButtonForAccessibility, false)

            isButtonForAccessibility = it.getBoolean(R.styleable.InfoCardView_isButtonForAccessibility, false)
        }

        applyCardAttributes()

        // The TypedArray is recycled only after applyCardAttributes has used the copied values,
        // because it must not be read once recycled.
        styledAttributes?.recycle()
    }

    /**
     * A null attribute skips its setter, so the layout's own text stays in place; for example, a
     * tag that sets only cardTitle leaves the icon and subtitle untouched. The text container and
     * arrow are shown only when showSubtitle or showArrow is true.
     */
    private fun applyCardAttributes() {
        cardIcon?.let { setCardIcon(it) }
        cardTitle?.let { setCardTitle(it) }
        cardSubtitle?.let { setCardSubtitle(it) }
        setTextContainerVisibility(showSubtitle)
        setArrowVisibility(showArrow)

        setupArrowAccessibility()

    }

    private fun setupArrowAccessibility() {
            btnArrowIcon.btnAccessibility()
    }

    fun setCardIcon(icon: String) {
        iconInvoiceAutomaticDebit.text = icon
    }

    fun setCardTitle(title: String) {
        tvInvoiceAutomaticDebitTitle.text = title
    }

    /**
     * An empty subtitle hides the subtitle view instead of writing text, and a later non-empty
     * call sets the text without showing the view again.
     */
    fun setCardSubtitle(subtitle: String) {
        tvInvoiceAutomaticDebitSubtitle.run {
            when {
                subtitle != emptyString() -> {
                    text = subtitle
                }
                else -> {
                    this.hide()
                }
            }
        }
    }

    fun setTextContainerVisibility(show: Boolean) {
        viewTextContainer.showIf(show)
    }

    fun setArrowVisibility(show: Boolean) {
        btnArrowIcon.showIf(show)
    }

    fun setErrorBehavior(action: () -> Unit) {
        errorRetry.setRetry(action)
    }

    /**
     * Replaces any earlier listener on the arrow, and clicks arrive only while a state has left
     * the arrow visible.
     */
    fun setOnIconRightClickListener(action: () -> Unit) {
        btnArrowIcon.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * The texts are left as they were, so a later setSuccessState or setDisabledState has to write
     * them again.
     */
    fun setLoadingState() {
        errorRetry.hide()
        viewTextContainer.hide()
        btnArrowIcon.hide()
        iconInvoiceAutomaticDebit.hide()
        loadingInvoiceAutomaticDebit.show()
    }

    /**
     * Visibility switches to the content before any text is chosen, so if isActive or isPause is
     * null, the banner shows whatever texts and icon color it already held.
     */
    fun setSuccessState(
        isActive: Boolean?,
        isPause: Boolean?,
        date: String? = emptyString()
    ) {
        loadingInvoiceAutomaticDebit.hide()
        errorRetry.hide()
        iconInvoiceAutomaticDebit.show()
        btnArrowIcon.show()
        viewTextContainer.show()
        when {
            // In the active, not paused case, the date is formatted into the active message and
            // the icon color is not set, so it keeps any red or dark color left by an earlier
            // call. Whenever isActive is false, the isPause value is ignored.
            isActive != null && isPause != null -> {
                when {
                    (isActive && !isPause) -> {
                        tvInvoiceAutomaticDebitTitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_active_title).formatTitle()
                        tvInvoiceAutomaticDebitSubtitle.text = getFormattedString(R.string.credit_card_invoice_automatic_debit_card_active_message, date)
                    }
                    (isActive && isPause) -> {
                        tvInvoiceAutomaticDebitTitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_pause_title).formatTitle()
                        tvInvoiceAutomaticDebitSubtitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_pause_message)
                        iconInvoiceAutomaticDebit.setTextColor(ContextCompat.getColor(this.context, R.color.iti_c_red))
                    }
                    (!isActive) -> {
                        // The inactive branch sets the icon to the dark color, replacing the red
                        // that an earlier paused call may have applied.
                        tvInvoiceAutomaticDebitTitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_deactivate_title).formatTitle()
                        tvInvoiceAutomaticDebitSubtitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_deactivate_message)
                        iconInvoiceAutomaticDebit.setTextColor(ContextCompat.getColor(this.context, R.color.black_dark_2A2A2A))
                    }
                }
            }
        }
    }

    fun setErrorState() {
        viewTextContainer.hide()
        iconInvoiceAutomaticDebit.hide()
        btnArrowIcon.hide()
        loadingInvoiceAutomaticDebit.hide()
        errorRetry.show()

        // These two calls act on the banner itself, not on the arrow that setupArrowAccessibility
        // configured at creation.
        resetClickState()
        btnAccessibility(false)
    }

    /**
     * Unlike the success state, this keeps the arrow hidden and writes fixed texts with a warning
     * icon; the icon color from earlier states is not reset.
     */
    fun setDisabledState() {
        loadingInvoiceAutomaticDebit.hide()
        errorRetry.hide()
        btnArrowIcon.hide()
        viewTextContainer.show()
        iconInvoiceAutomaticDebit.show()

        iconInvoiceAutomaticDebit.text = getString(R.string.icon_warning)
        tvInvoiceAutomaticDebitTitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_title)
        tvInvoiceAutomaticDebitSubtitle.text = getString(R.string.credit_card_invoice_automatic_debit_card_disable)

        resetClickState()

        btnAccessibility(false)
    }

}
