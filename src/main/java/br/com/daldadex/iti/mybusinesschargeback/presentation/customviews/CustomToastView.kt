/*
 * Shows a short message made of an icon and a title, inflated into this layout, and hides it again
 * after a delay the caller chooses. setContent returns the view, so a call such as
 * setContent(icon, "Sent").showForDuration(3000) can fill it and show it for 3000 ms. When
 * accessibility is enabled, the title is also announced.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityWrite
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import com.elrerix.core.extensions.setVisible

class CustomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because this view is passed as the root, the layout is attached to it and the returned view
     * is this view itself, so showing or hiding toastView acts on the whole toast.
     */
    private val toastView = inflate(context, R.layout.my_business_chargeback_custom_toast, this)

    private val titleLazy = lazy { findViewById<AppCompatTextView>(R.id.tv_title_toast) }
    private val iconLazy = lazy { findViewById<AppCompatImageView>(R.id.iv_icon_toast) }

    private val titleView by titleLazy
    private val iconView by iconLazy

    fun setContent(@DrawableRes icon: Int, title: String) = apply {
        titleView.text = title
        iconView.setImageResource(icon)
    }

    fun showForDuration(duration: Long) {
        toastView.setVisible(true)

        // The text is read back from the title view, so the announcement is whatever setContent
        // last set.
        val toastTitle = titleView.text.toString()
        if (isAccessibilityEnabled(context)) {
            context.accessibilityWrite(toastTitle)
        }

        // Hide the toast again once the duration has elapsed
        postDelayed({
            toastView.setVisible(false)
        }, duration)
    }

    fun hide() {
        toastView.setVisible(false)
    }
}
