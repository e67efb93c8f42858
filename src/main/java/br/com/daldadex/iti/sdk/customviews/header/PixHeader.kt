/*
 * Renders a screen header with a title, a back button and a close button, configured from XML
 * attributes on the PixHeader styleable. The constructor inflates the layout, copies the
 * attributes into the public fields and applies them through bindHeader. bindHeader reads those
 * fields, so changing them later only takes effect after calling it again. Once attached, the view
 * moves screen-reader focus to the back button or the title, and setBackClickListener wires
 * whichever buttons are visible at that moment.
 */
package br.com.daldadex.iti.sdk.customviews.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.backgroundResource
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isScreenReaderEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setBackTalkback
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleAsBack
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleImportantForAccessibility

class PixHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val btHeaderBack: TextView by lazy {
        findViewById<TextView>(R.id.btPixHeaderBack)
    }

    private val tvHeaderTitle: TextView by lazy {
        findViewById<TextView>(R.id.tvPixHeaderTitle)
    }

    private val btHeaderClose: TextView by lazy {
        findViewById<TextView>(R.id.btPixHeaderClose)
    }

    var headerTitle: String = ""
    var backButtonColorWhite = true
    var textColor = 0
    var showBackButton: Boolean = true
    var showCloseButton: Boolean = false
    var showTitle: Boolean = true

    init {
        inflate(context, R.layout.view_header_pix, this)
        // Attributes must be recycled, so every read below sits in the try and recycle runs in
        // finally even if binding throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PixHeader, 0, 0)
        try {
            headerTitle = attributes.getString(R.styleable.PixHeader_pixHeaderTitle) ?: ""
            // The attribute default is false, unlike the field's initial true, so a header
            // declared without this attribute gets dark text.
            backButtonColorWhite = attributes.getBoolean(R.styleable.PixHeader_pixHeaderBackButtonColorWhite, false)
            // An explicit pixHeaderTextColor always wins; the flag only picks the fallback, white
            // when true and dark grey otherwise.
            textColor = if (backButtonColorWhite) {
                attributes.getColor(R.styleable.PixHeader_pixHeaderTextColor, getCompatColor(R.color.white_FFFFFF))
            } else {
                attributes.getColor(R.styleable.PixHeader_pixHeaderTextColor, getCompatColor(R.color.black_dark_2A2A2A))
            }
            showBackButton = attributes.getBoolean(R.styleable.PixHeader_pixHeaderShowBack, true)
            showCloseButton = attributes.getBoolean(R.styleable.PixHeader_pixHeaderShowClose, false)
            showTitle = attributes.getBoolean(R.styleable.PixHeader_pixHeaderShowTitle, true)
            bindHeader(showBackButton, showCloseButton)
        } finally {
            attributes.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The back button gets focus when shown; otherwise the title gets it, so the announcement
        // starts at the first visible element.
        if (context.isScreenReaderEnabled()) {
            if (showBackButton) {
                btHeaderBack.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } else {
                tvHeaderTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        // Set on each attach and replaces any earlier touch listener on the back button.
        btHeaderBack.setOnTouchListener { v, event -> handleTouch(v, event) }
    }

    // Performs the click when the touch is released
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> v.performClick()
            else -> return false
        }
        return true
    }

    /**
     * The title uses the headerTitle, textColor and showTitle fields, while the button visibility
     * comes from the arguments.
     */
    fun bindHeader(showBack: Boolean, showClose: Boolean) {
        tvHeaderTitle.apply {
            text = headerTitle
            setTextColor(textColor)
            setAccessibilityHeading()
            visibleImportantForAccessibility(true)
            visibleAsBack(showTitle)
        }

        btHeaderBack.apply {
            visibleAsBack(showBack)
            setTextColor(textColor)
            backgroundResource()
            (context as? Activity)?.let { setBackTalkback(it) }
        }

        btHeaderClose.apply {
            visibleAsBack(showClose)
            setTextColor(textColor)
            backgroundResource()
            visibleAsBack(showClose)
            (context as? Activity)?.let { setBackTalkback(it) }
        }
    }

    fun setBackClickListener(onClickListener: OnClickListener?) {
        // Visibility is checked at call time, so call this after bindHeader has set it; a button
        // hidden now gets no listener.
        if (btHeaderBack.visibility == View.VISIBLE) btHeaderBack.setOnClickListener(onClickListener)
        if (btHeaderClose.visibility == View.VISIBLE) btHeaderClose.setOnClickListener(onClickListener)
    }
}
