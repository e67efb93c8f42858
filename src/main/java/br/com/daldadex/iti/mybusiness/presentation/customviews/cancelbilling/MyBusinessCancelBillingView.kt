/*
 * Confirmation view for cancelling a billing, made of an image, a title marked as an accessibility
 * heading, a description and two buttons, all filled from resource ids after construction. Callers
 * set the content through the setup methods and attach click actions to the cancel and delete
 * buttons. setupLoadingState then toggles the busy state of the delete step: it shows the progress
 * bar, blocks both buttons and gives the delete button an action string as its content description
 * while busy.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cancelbilling

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class MyBusinessCancelBillingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ivCancelBilling: AppCompatImageView by lazy {
        findViewById(R.id.iv_cancel_billing)
    }

    private val tvTitle: AppCompatTextView by lazy {
        findViewById(R.id.tv_cancel_billing_title)
    }

    private val tvDescription: AppCompatTextView by lazy {
        findViewById(R.id.tv_cancel_billing_description)
    }

    private val btCancel: AppCompatButton by lazy {
        findViewById(R.id.bt_cancel_billing)
    }

    private val btDelete: AppCompatButton by lazy {
        findViewById(R.id.bt_cancel_billing_delete)
    }

    private val pbDelete: ProgressBar by lazy {
        findViewById(R.id.pb_cancel_billing_delete)
    }

    /**
     * Inflating first lets the lazy findViewById lookups, including the one that
     * setupAccessibility triggers, find the inflated children.
     */
    init {
        inflate(context, R.layout.my_business_cancel_billing_view, this)
        setupAccessibility()
    }

    fun setupImage(@DrawableRes image:Int) {
        ivCancelBilling.setImageResource(image)
    }

    fun setupTitle(@StringRes title: Int) {
        tvTitle.text = getString(title)
    }

    fun setupDescription(@StringRes description: Int) {
        tvDescription.text = getString(description)
    }

    fun setupCancelButton(@StringRes buttonText: Int, action: () -> Unit) {
        btCancel.apply {
            text = getString(buttonText)
            setOnClickListener {
                action()
            }
        }
    }

    /**
     * Each call replaces the previous click listener. The text set here is what
     * updateDeleteDescription copies back as the content description once loading ends.
     */
    fun setupDeleteButton(@StringRes buttonText: Int, action: () -> Unit) {
        btDelete.apply {
            text = getString(buttonText)
            setOnClickListener {
                action()
            }
        }
    }

    /**
     * With isLoading = true, the delete description becomes the action string, the progress bar
     * shows, cancel is disabled and delete stops taking taps. With false, all four changes are
     * reversed.
     */
    fun setupLoadingState(isLoading: Boolean) {
        updateDeleteDescription(isLoading)
        pbDelete.setVisible(isLoading)
        btCancel.setButtonEnabled(!isLoading)
        // Only clickability changes here, and the enabled state of the delete button is left as it
        // was.
        btDelete.isClickable = !isLoading
    }

    private fun setupAccessibility() {
        tvTitle.setAccessibilityHeading()
    }

    /**
     * When not loading, the description takes the button text as it is at this moment, so text set
     * later is not reflected until the next call.
     */
    private fun updateDeleteDescription(isLoading: Boolean) {
        btDelete.contentDescription = if (isLoading) {
            btDelete.getString(R.string.my_business_cancel_billing_delete_action)
        } else {
            btDelete.text
        }
    }
}
