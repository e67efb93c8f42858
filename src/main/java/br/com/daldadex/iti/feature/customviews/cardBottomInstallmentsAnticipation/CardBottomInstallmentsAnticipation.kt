/*
 * A ConstraintLayout card that inflates its own layout and shows a monetary total, a plural
 * installment count and a monetary discount. Each text is copied into its view's content
 * description. An anticipate button moves between three states. Callers push data through bind or
 * reset, and setButtonStatus stores the state that the click handler checks. The init block must
 * inflate the layout before anything touches the lazy view lookups.
 */
package br.com.daldadex.iti.feature.customviews.cardBottomInstallmentsAnticipation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toMonetary

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.itiloadingbutton.ItiLoadingButton

class CardBottomInstallmentsAnticipation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: CardBottomInstallmentsAnticipationListener? = null

    companion object {
        /**
         * Discount value that reset passes to setDiscountText, where it is formatted with
         * toMonetary.
         */
        const val MIN_VALUE_PERCENTAGE = 0.0
    }

    /**
     * These lazy lookups resolve on first access, so they only work after init has inflated the
     * layout.
     */
    private val tvTotal: TextView by lazy { findViewById<TextView>(R.id.tvTotal) }
    private val tvInstallmentsNumber: TextView by lazy { findViewById<TextView>(R.id.tvInstallmentsNumber) }
    private val tvDiscount: TextView by lazy { findViewById<TextView>(R.id.tvDiscount) }
    private val btnAnticipate: ItiLoadingButton by lazy { findViewById<ItiLoadingButton>(R.id.btnAnticipate) }

    /**
     * Holds the state that the click handler reads; each setButtonStatus call overwrites it.
     */
    private var buttonStatus: ButtonStatus = ButtonStatus.DISABLED

    /**
     * First read during reset in init, before announceLoading runs, so it keeps the layout's own
     * description for later restoring.
     */
    private val defaultButtonDescription: CharSequence? by lazy { btnAnticipate.contentDescription }

    enum class ButtonStatus {
        DISABLED,
        ENABLED,
        LOADING
    }

    data class Model(
        val total: Double,
        val installmentsNumber: Int,
        val discount: Double,
        val buttonStatus: ButtonStatus
    )

    // Clicks are only forwarded to the listener while the button is enabled
    private fun setupClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnAnticipate, View.OnClickListener {
            // LOADING also fails this check, so taps made while the spinner shows are dropped.
            if (buttonStatus == ButtonStatus.ENABLED) {
                listener?.onAnticipateClick()
            }
        })
    }

    init {
        // Passing attachToRoot true makes the inflated views children of this card, which the
        // lookups below need.
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_card_bottom_installments_anticipation, this, true)
        setupClickListener()
        reset()
    }

    fun bind(model: Model) {
        setTotalText(model.total)
        setInstallmentsText(model.installmentsNumber)
        setDiscountText(model.discount)
        setButtonStatus(model.buttonStatus)
        // Registers a new click handler, replacing the one set in init.
        setupClickListener()
    }

    private fun setTotalText(total: Double) {
        val totalText = context.getString(R.string.after_sales_total_installments_anticipation, total.toMonetary())
        tvTotal.text = totalText
        tvTotal.contentDescription = totalText
    }

    private fun setInstallmentsText(installmentsNumber: Int) {
        // The count both chooses the plural form and fills the format argument, so reset's 0 uses
        // the locale's form for zero.
        val installmentsText = resources.getQuantityString(R.plurals.after_sales_total_installments_number_anticipation, installmentsNumber, installmentsNumber)
        tvInstallmentsNumber.text = installmentsText
        tvInstallmentsNumber.contentDescription = installmentsText
    }

    private fun setDiscountText(discount: Double) {
        val discountString = context.getString(R.string.after_sales_discount_installments_anticipation, discount.toMonetary())
        tvDiscount.text = discountString
        tvDiscount.contentDescription = discountString
    }

    fun setButtonStatus(buttonStatus: ButtonStatus) {
        this.buttonStatus = buttonStatus
        // Resets the description so a previous LOADING announcement does not carry over into
        // DISABLED or ENABLED.
        btnAnticipate.contentDescription = defaultButtonDescription

        when(buttonStatus) {
            ButtonStatus.DISABLED -> {
                btnAnticipate.setLoading(false)
                btnAnticipate.isEnabled = false
            }

            ButtonStatus.ENABLED -> {
                btnAnticipate.setLoading(false)
                btnAnticipate.isEnabled = true
            }

            ButtonStatus.LOADING -> {
                btnAnticipate.setLoading(true)
                // The button stays enabled while loading; setButtonStatus stores LOADING, and that
                // is what keeps taps from reaching the listener.
                btnAnticipate.isEnabled = true
                announceLoading()
            }
        }

    }

    private fun announceLoading() {
        btnAnticipate.contentDescription = getStringRes(R.string.after_sales_acs_loading)
    }

    /**
     * Shows zero values with a disabled button; init calls this so the card never appears unbound.
     */
    fun reset() {
        setTotalText(0.0)
        setInstallmentsText(0)
        setDiscountText(MIN_VALUE_PERCENTAGE)
        setButtonStatus(ButtonStatus.DISABLED)
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setListener(listener: CardBottomInstallmentsAnticipationListener) {
        this.listener = listener
    }

    interface CardBottomInstallmentsAnticipationListener {
        fun onAnticipateClick()
    }
}
