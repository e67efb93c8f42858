/*
 * Displays a password one character per disabled input box and handles a close action and a
 * screen-reader announcement. Inflation in init must come before any lazy view field is read,
 * because each field looks up its view in the inflated layout on first access. The closing action
 * set through setOnCloseClick is kept in onCloseAction and run by performCloseAction, both from
 * the close icon and from outside callers. showPasswordDigits replaces the digit views, reveals
 * them, announces them and hides the loading area, while showSuccess shows the loading container
 * and hides the digit container.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.getDimenPixels
import com.elrerix.itipassword.ItiEditTextAuthentication
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.setButton
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.features.creditcard.R

class PasswordDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lazy lookup runs findViewById once on first use, so it only finds the view once the
     * layout has been inflated in init.
     */
    private val closeIcon: TextViewIcon by lazy { findViewById(R.id.iconPasswordDialogClose) }
    private val titleView: TextView by lazy { findViewById(R.id.tvPasswordDialogTitle) }
    private val digitsShimmer: ShimmerFrameLayout by lazy { findViewById(R.id.shimmerPasswordDialogDigits) }

    private val loadingContainer: ConstraintLayout by lazy { findViewById(R.id.layoutPasswordDialogLoading) }
    private val successContainer: LinearLayout by lazy { findViewById(R.id.successPasswordDialogContainer) }

    /**
     * Null until setOnCloseClick is called; a later call replaces the earlier action.
     */
    private var onCloseAction: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_password_dialog, this, true)
        initAccessibility()
    }

    private fun initAccessibility() {
        titleView.setHeading()
        closeIcon.setButton()
    }

    fun setOnCloseClick(action: () -> Unit) {
        onCloseAction = action
        // The listener reads onCloseAction when clicked, so it runs whichever action was set last.
        closeIcon.setOnDebouncedClickListener { performCloseAction() }
    }

    fun showPasswordDigits(password: String) {
        // Clearing first keeps repeated calls from stacking digit boxes; for example, "1234" then
        // "56" leaves two boxes, not six.
        successContainer.removeAllViews()
        val digits = password

        digits.forEach { digit ->
            successContainer.addView(createDigitView(digit.toString()))
        }

        // The digit views are hidden from accessibility, so the whole password is read from this
        // single description; an empty password leaves no boxes but still shows and announces the
        // container.
        successContainer.contentDescription = password
        successContainer.show()
        announcePasswordLoaded()
        loadingContainer.hide()
    }

    private fun createDigitView(value: String): ItiEditTextAuthentication {
        // Wraps the context with the style so the box takes its themed look without an XML
        // attribute set.
        val context = ContextThemeWrapper(this.context, R.style.ItiAuthenticationEditText)
        val digit = ItiEditTextAuthentication(context, null, 0)
        val size = digit.getDimenPixels(R.dimen.creditcard_password_digit_width).toInt()
        val height = digit.getDimenPixels(R.dimen.creditcard_password_digit_height).toInt()
        val params = LinearLayout.LayoutParams(size, height)
        val margin = digit.getDimenPixels(R.dimen.margin_4).toInt()
        params.marginStart = margin
        params.marginEnd = margin
        params.topMargin = margin
        params.bottomMargin = margin
        digit.layoutParams = params
        // Disabled so the box shows its value but cannot be edited.
        digit.isEnabled = false
        digit.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        digit.setText(value)
        digit.refreshDrawableState()
        return digit
    }

    /**
     * Focus is moved only when the shimmer held accessibility focus, while the announcement is
     * always made.
     */
    private fun announcePasswordLoaded() {
        successContainer.run {
            // Moves accessibility focus from the loading shimmer to the shown digits
            if (digitsShimmer.isAccessibilityFocused) {
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
            announceForAccessibility(context.getText(R.string.creditcard_physical_card_password_loaded))
        }
    }

    fun showSuccess() {
        loadingContainer.show()
        successContainer.hide()
    }

    /**
     * Returns null when no close action has been set, otherwise the action's Unit result.
     */
    fun performCloseAction(): Unit? {
        return onCloseAction?.invoke()
    }
}
