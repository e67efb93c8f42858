/*
 * A self-contained panel that inflates its own layout when constructed and lets callers fill an
 * image, title, description and two action buttons from resource ids. Child views are looked up
 * lazily, so the first lookup happens after init has inflated the layout. setupLoadingState shows
 * a progress indicator and blocks both buttons while a delete runs, and it swaps the delete
 * button's spoken description. Call setupDeleteButton before setupLoadingState(false), because the
 * restored description is copied from the button's text at that moment.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cancelbilling

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEnabledState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleIf

class MyBusinessCancelBillingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order before the init block, so an eager
     * findViewById here would run before inflation and find nothing; lazy defers each lookup to
     * first use.
     */
    private val ivCancelBilling by lazy { findIvCancelBilling() }
    private val tvTitle by lazy { findTvTitle() }
    private val tvDescription by lazy { findTvDescription() }
    private val btCancel by lazy { findBtCancel() }
    private val btDelete by lazy { findBtDelete() }
    private val pbDelete by lazy { findPbDelete() }

    private fun findIvCancelBilling() = findViewById<AppCompatImageView>(R.id.iv_cancel_billing)
    private fun findTvTitle() = findViewById<AppCompatTextView>(R.id.tv_cancel_billing_title)
    private fun findTvDescription() = findViewById<AppCompatTextView>(R.id.tv_cancel_billing_description)
    private fun findBtCancel() = findViewById<AppCompatButton>(R.id.bt_cancel_billing)
    private fun findBtDelete() = findViewById<AppCompatButton>(R.id.bt_cancel_billing_delete)
    private fun findPbDelete() = findViewById<ProgressBar>(R.id.pb_cancel_billing_delete)

    init {
        inflate(context, R.layout.my_business_manage_cancel_billing_view, this)
        // This must follow inflate, because touching tvTitle triggers its lazy lookup.
        setupAccessibility()
    }

    fun setupImage(@DrawableRes image: Int) {
        ivCancelBilling.setImageResource(image)
    }

    fun setupTitle(@StringRes title: Int) {
        tvTitle.text = getString(title)
    }

    fun setupDescription(@StringRes description: Int) {
        tvDescription.text = getString(description)
    }

    /**
     * Each call replaces the previous click listener rather than adding another one.
     */
    fun setupCancelButton(@StringRes buttonText: Int, action: () -> Unit) {
        btCancel.apply {
            text = getString(buttonText)
            setOnClickListener {
                action()
            }
        }
    }

    fun setupDeleteButton(@StringRes buttonText: Int, action: () -> Unit) {
        btDelete.apply {
            text = getString(buttonText)
            setOnClickListener {
                action()
            }
        }
    }

    /**
     * With isLoading true, the progress bar shows, cancel is disabled and delete ignores taps
     * while keeping its enabled look. With false, all of that is reversed. Calling
     * setupDeleteButton afterwards makes delete clickable again, because setOnClickListener marks
     * the view clickable.
     */
    fun setupLoadingState(isLoading: Boolean) {
        updateDeleteContentDescription(isLoading)
        pbDelete.visibleIf(isLoading)
        btCancel.setEnabledState(!isLoading)
        btDelete.isClickable = !isLoading
    }

    private fun setupAccessibility() {
        tvTitle.applyAccessibility()
    }

    /**
     * While loading, a fixed action string replaces the description; otherwise the description
     * mirrors whatever text the button currently shows.
     */
    private fun updateDeleteContentDescription(isLoading: Boolean) {
        btDelete.contentDescription = if (isLoading) {
            btDelete.getString(R.string.my_business_manage_cancel_billing_delete_action)
        } else {
            btDelete.text
        }
    }
}
