/*
 * A toast-like view that inflates its own layout, fills in an icon and message, and animates
 * itself visible, then hidden after a delay. setIconAndMessage returns the view so it can chain
 * into show. Called alone, show displays whatever the layout already holds.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.customtoast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityWrite
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import com.elrerix.core.extensions.animateVisibility

class CustomToastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These lazy lookups run on first use, after the construction-time inflate below has added the
     * children.
     */
    private val titleView: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_title_toast) }
    private val iconView: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.iv_icon_toast) }
    /**
     * Inflating with this as root attaches the toast layout as a child during construction.
     */
    private val inflatedView: View = inflate(context, R.layout.view_custom_toast, this)

    /**
     * Returns this so calls can chain into show, and omitted arguments fall back to the companion
     * defaults.
     */
    fun setIconAndMessage(
        @DrawableRes icon: Int = DEFAULT_DRAWABLE,
        @StringRes message: Int = DEFAULT_MESSAGE
    ): CustomToastView {
        titleView.text = context.getString(message)
        iconView.setImageResource(icon)
        return this
    }

    fun show(duration: Long = DEFAULT_DURATION) {
        inflatedView.animateVisibility(true)
        // With accessibility on, the title's text is announced, whether from setIconAndMessage or
        // the layout default.
        val labelText = titleView.text.toString()
        if (context.isAccessibilityEnabled()) {
            context.accessibilityWrite(labelText)
        }
        // The view hides after duration milliseconds, 3000 by default. Each show posts its own
        // hide.
        postDelayed({
            inflatedView.animateVisibility(false)
        }, duration)
    }

    companion object {
        private val DEFAULT_DRAWABLE = R.drawable.ic_copy_toast
        private val DEFAULT_MESSAGE = R.string.custom_toast_message

        private const val DEFAULT_DURATION = 3000L
    }
}
