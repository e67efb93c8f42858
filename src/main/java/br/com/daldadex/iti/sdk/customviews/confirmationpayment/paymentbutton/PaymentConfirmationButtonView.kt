/*
 * Confirm button with a progress bar that inflates its own layout and can take its initial text
 * from the confirmButtonTitle styled attribute. Taps go to a PaymentConfirmationListener set after
 * construction. Callers choose one of several preset titles and a colour theme keyed by an entity
 * string, and switch loading on or off. Loading hides the text, disables the button and toggles
 * the bar.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.paymentbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class PaymentConfirmationButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Looked up lazily on first access; init only reaches it after the layout is inflated, so the
     * child exists. An access before inflation would fail on the cast.
     */
    val confirmButton: Button by lazy { findViewById<View>(R.id.btPaymentConfirm) as Button }
    val loadingBar: ProgressBar by lazy { findViewById<View>(R.id.prbLoading) as ProgressBar }

    /**
     * Stays null until setListener is called; taps before that do nothing.
     */
    private var listener: PaymentConfirmationListener? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_payment_confirmation_button,
            this,
            true
        )

        // Reads only confirmButtonTitle; when the attribute is absent getString returns null and
        // the layout's own text is kept.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentConfirmationButton,
            defStyleAttr,
            0
        ).apply {
            try {
                getString(R.styleable.PaymentConfirmationButton_confirmButtonTitle)
                    ?.let { confirmButton.text = it }
            } finally {
                // The TypedArray must be recycled; finally does it even if setting the text
                // throws.
                recycle()
            }
        }

        // Registered once; the lambda reads listener at tap time, so a listener set later still
        // receives taps.
        setupClickListener()
    }

    private fun setupClickListener() {
        confirmButton.setOnClickListener {
            listener?.onConfirm()
        }
    }

    fun applyEntityTheme(entity: String) {
        // Only these three strings get the pf drawable and pink spinner; any other value, for
        // example "pj_to_pf" or an empty string, falls to the pj styling.
        when (entity) {
            "pf_to_pf",
            "pf_to_pix",
            "pf_to_pj" -> {
                confirmButton.setBackgroundResource(R.drawable.selector_button_background_pf)
                // Tints the spinner so it matches the chosen button background.
                loadingBar.indeterminateDrawable.setTint(
                    ContextCompat.getColor(context, R.color.pink_california_FF5592)
                )
            }
            else -> {
                confirmButton.setBackgroundResource(R.drawable.selector_button_background_pj)
                loadingBar.indeterminateDrawable.setTint(
                    ContextCompat.getColor(context, R.color.tokio_start_54A1FB)
                )
            }
        }
    }

    fun setSplitTitleButton() {
        confirmButton.text = context.getString(R.string.split_confirm_button)
    }

    fun setGiftTitleButton() {
        confirmButton.text = context.getString(R.string.bt_send_present)
    }

    fun setDefaultTitleButton() {
        confirmButton.text = context.getString(R.string.pay_verb)
    }

    fun setScheduleQrCodeButtonTitle() {
        confirmButton.text = context.getString(R.string.bt_schedule_qr_code_date)
    }

    fun setSchedulePixButtonTitle() {
        confirmButton.text = context.getString(R.string.bt_schedule_pix_date)
        // Only this setter changes contentDescription; calling another title setter afterwards
        // leaves this description in place.
        confirmButton.contentDescription =
            context.getString(R.string.bt_schedule_pix_date_acs)
    }

    fun setPixChangeOrWithDrawTitle() {
        confirmButton.text = context.getString(R.string.bt_confirm_pix_charge_or_withdraw)
    }

    fun setLoading(loading: Boolean) {
        // Transparent text hides the label without resizing the button, so the bar shows over an
        // empty button.
        val buttonTextColor = if (loading) {
            android.R.color.transparent
        } else {
            R.color.white_FFFFFF
        }

        confirmButton.setTextColor(ContextCompat.getColor(context, buttonTextColor))
        // Disabling stops repeated taps, so onConfirm cannot fire again until setLoading(false).
        confirmButton.isEnabled = !loading
        loadingBar.setVisible(loading)
    }

    fun setListener(listener: PaymentConfirmationListener) {
        this.listener = listener
    }

    /**
     * Called once per tap on the confirm button.
     */
    interface PaymentConfirmationListener {
        fun onConfirm()
    }
}
