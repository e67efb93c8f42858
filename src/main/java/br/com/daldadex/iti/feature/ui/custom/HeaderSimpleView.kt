/*
 * Builds a header bar from an inflated layout with a title and four text buttons: back, close,
 * help and delete. The constructor reads XML attributes into public fields, then calls
 * updateButtons, which stores the back and close flags, applies the title and colors each shown
 * button with headerContentColor. updateButtons hides only the back button; close, help and delete
 * are made visible when their flag is true and otherwise left as they were. config lets a caller
 * change the fields and then forces a back-only header. When attached, the title is marked as an
 * accessibility heading, and with accessibility on a focus event is sent from the back button.
 */
package br.com.daldadex.iti.feature.ui.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.refreshLayout
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLiveRegion
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

/**
 * Simplified header view that supports showing back, close, help and delete actions along with a title.
 *
 * When a title is provided it is displayed in the title label.
 */
class HeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initial value is a color resource id, but init replaces it with a resolved color from
     * getColor, which is what setTextColor expects.
     */
    var headerContentColor: Int = R.color.iti_c_white

    val backButton: TextView by lazy { findViewById(R.id.btSimpleHeaderBack) }
    val closeButton: TextView by lazy { findViewById(R.id.btSimpleHeaderClose) }
    val helpButton: TextView by lazy { findViewById(R.id.btSimpleHeaderHelp) }
    val deleteButton: TextView by lazy { findViewById(R.id.btSimpleHeaderDelete) }
    val titleLabel: TextView by lazy { findViewById(R.id.tvHeaderTitle) }

    /**
     * Read once at construction; it is the fallback for buttonBack whenever the attribute is
     * missing.
     */
    private val backIconText: String = context.getString(R.string.icon_back_left)
    var headerTitle: String? = null
    var buttonBack: String = backIconText
    /**
     * Replaced in init by the attribute, or by the help button's text from the layout.
     */
    var buttonHelp: String = "Undefined"
    var showBackButton: Boolean = false
    var showCloseButton: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_simple_help_module, this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.attendance_HeaderSimpleView,
            0,
            0,
        )

        headerTitle = typedArray.getString(R.styleable.attendance_HeaderSimpleView_headerTitle)
        headerContentColor = typedArray.getColor(
            R.styleable.attendance_HeaderSimpleView_headerContentColor,
            ContextCompat.getColor(context, R.color.iti_c_white),
        )

        buttonBack = typedArray.getString(R.styleable.attendance_HeaderSimpleView_buttonBack) ?: backIconText
        // Reading helpButton.text here forces its lazy lookup, which works because the layout is
        // already inflated.
        buttonHelp = typedArray.getString(R.styleable.attendance_HeaderSimpleView_buttonHelp) ?: helpButton.text.toString()

        // The back button is shown by default; close, help and delete are hidden unless the XML
        // asks for them.
        showBackButton = typedArray.getBoolean(R.styleable.attendance_HeaderSimpleView_showBack, true)
        showCloseButton = typedArray.getBoolean(R.styleable.attendance_HeaderSimpleView_showClose, false)
        val showHelp = typedArray.getBoolean(R.styleable.attendance_HeaderSimpleView_showHelp, false)
        val showDelete = typedArray.getBoolean(R.styleable.attendance_HeaderSimpleView_showDelete, false)
        typedArray.recycle()

        // No title argument is passed, so updateButtons falls back to headerTitle from the XML.
        updateButtons(showBackButton, showCloseButton, showHelp, showDelete)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focus event is sent only when accessibility is on, while the heading and refresh
        // below run every time the view is attached.
        if (isAccessibilityEnabled(context)) {
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        titleLabel.setAccessibilityHeading()
        backButton.refreshLayout()
    }

    /**
     * Updates the header title and the header buttons' visibility and colors.
     */
    fun updateButtons(
        showBack: Boolean,
        showClose: Boolean,
        showHelp: Boolean,
        showDelete: Boolean,
        title: String? = null,
    ) {
        this.showBackButton = showBack
        this.showCloseButton = showClose

        // An explicit title wins. For example, updateButtons(true, false, false, false, "Pix")
        // shows "Pix", while a null title uses headerTitle. If both are null, applyTitle leaves
        // the label unchanged.
        applyTitle(title ?: headerTitle)

        backButton.apply {
            if (showBack) {
                // Set on every call, so a new buttonBack value takes effect the next time this
                // runs.
                text = buttonBack
                setTextColor(headerContentColor)
                setVisible(true)
                (context as? Activity)?.let { bindActivity(it) }
            } else {
                setVisible(false)
            }
        }

        // There is no else branch, so passing false after the button was shown leaves it visible.
        closeButton.apply {
            if (showClose) {
                setTextColor(headerContentColor)
                setVisible(true)
                (context as? Activity)?.let { bindActivity(it) }
            }
        }

        helpButton.apply {
            if (showHelp) {
                text = buttonHelp
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }

        deleteButton.apply {
            if (showDelete) {
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }
    }

    /**
     * Applies a title to the header. Does nothing when the title is null.
     */
    fun applyTitle(title: String?, announceLiveRegion: Boolean = true) {
        // A null title leaves the label text, color, padding and accessibility setup unchanged.
        if (title == null) return
        titleLabel.apply {
            text = title
            setTextColor(headerContentColor)
            // setPadding takes pixels, so these values are 8 and 12 pixels, not dp.
            val verticalPadding = 8
            val horizontalPadding = 12
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            if (announceLiveRegion) {
                setAccessibilityLiveRegion()
            }
            setAccessibilityHeading()
            // Keeps the title in the accessibility tree even if the layout marks it otherwise.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Runs [func] on this header, then shows only the back button.
     */
    fun config(func: HeaderSimpleView.() -> Unit): HeaderSimpleView {
        // Runs first so that fields it changes, such as buttonBack, headerTitle or
        // headerContentColor, are used by the updateButtons call that follows. Any visibility
        // flags it sets are then overridden.
        func()
        updateButtons(
            showBack = true,
            showClose = false,
            showHelp = false,
            showDelete = false,
        )
        // Returning the header allows the call to be chained where the header is set up.
        return this
    }

    companion object
}
