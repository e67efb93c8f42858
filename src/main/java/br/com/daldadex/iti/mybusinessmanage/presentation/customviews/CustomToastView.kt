/*
 * A toast banner inflates its layout into itself. configure sets the text, icon and card color and
 * returns the view for chaining, and showFor then displays it, reads the text aloud under
 * accessibility and schedules the hiding.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityWrite
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import com.elrerix.core.extensions.colorFromRes
import com.elrerix.core.extensions.toggleVisibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CustomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups are lazy, so each runs on first use, after construction has inflated the
     * layout.
     */
    private val cvToast by lazy { findViewById<CardView>(R.id.cv_custom_toast) }
    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_title_toast) }
    private val icToast by lazy { findViewById<ItiTextViewIcon>(R.id.ic_toast) }
    /**
     * With this as the root, inflate attaches the layout and returns this view, so toggling
     * rootView shows or hides the whole toast.
     */
    private val rootView = inflate(context, R.layout.my_business_manage_custom_toast, this)

    fun configure(iconId: Int, text: String, @ColorRes colorId: Int = R.color.iti_c_pri_blue): CustomToastView {
        tvTitle.text = text
        icToast.setText(iconId)
        cvToast.setCardBackgroundColor(colorFromRes(colorId))
        return this
    }

    // Shows the toast, announces its text when accessibility is on, and hides it after [duration] ms.
    fun showFor(duration: Long = 3000) {
        rootView.toggleVisibility(true)
        if (context.isAccessibilityEnabled()) {
            context.accessibilityWrite(tvTitle.text.toString())
        }
        // The hide is posted on this view, so it runs on the UI thread after duration
        // milliseconds.
        postDelayed(
            { rootView.toggleVisibility(false) },
            duration
        )
    }
}
