/*
 * Builds a button that can swap its label for a centered progress spinner while work is pending.
 * Construction inflates a layout and reads styled attributes. It then creates the Button and
 * ProgressBar in code, adds them to this ConstraintLayout and centers the spinner. Text, enabled
 * state and click listeners are forwarded to the inner Button, while setLoading shows or hides the
 * spinner, clears or restores the label and switches the accessibility announcements. The label
 * and enabled state are kept in fields so they survive the loading cycle and can be set before the
 * Button exists.
 */
package com.elrerix.itiloadingbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.iti.loadingbutton.R
import com.elrerix.core.extensions.animateVisibility
import com.elrerix.core.extensions.applyStyledAttributes
import com.elrerix.core.extensions.dpToPx
import com.elrerix.core.extensions.setAccessibilityInfo

/**
 * The constructor parameters are only fallbacks: each styled attribute read in init wins when it
 * is present in XML.
 */
class ItiLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    lbText: String = "",
    isGradient: Boolean = true,
    isOutline: Boolean = false,
    isEnabledDefault: Boolean = true,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var progressBar: ProgressBar? = null
    private var actionButton: Button? = null
    private var loading = false
    private val progressBarId = R.id.iti_progress_bar_button
    private val loadingButtonId = R.id.iti_loading_button
    /**
     * Backs isEnabled, so the enabled state lives here rather than in the container's own View
     * flag.
     */
    private var enabled = false
    private var buttonText: String = ""

    init {
        enabled = isEnabledDefault
        buttonText = lbText
        inflate(context, R.layout.itimalia_loading_button, this)

        // These calls run before actionButton is assigned, so setButtonText and setEnabled only
        // store their values. buildButton then reads buttonText and isEnabled(), which is why the
        // attribute reads must come first.
        context.applyStyledAttributes(attrs, R.styleable.ItiLoadingButton) {
            setButtonText(getString(R.styleable.ItiLoadingButton_lbText) ?: lbText)
            setEnabled(getBoolean(R.styleable.ItiLoadingButton_lbIsEnable, isEnabledDefault))
            actionButton = buildButton(
                isGradient = getBoolean(R.styleable.ItiLoadingButton_lbIsGradient, isGradient),
                isOutline = getBoolean(R.styleable.ItiLoadingButton_lbIsOutline, isOutline)
            )
            // The spinner style depends only on the outline flag, so with gradient and outline
            // both true the button is gradient but the spinner uses the outline style.
            progressBar = buildProgressBar(getBoolean(R.styleable.ItiLoadingButton_lbIsOutline, isOutline))
        }

        addView(actionButton)
        addView(progressBar)
        // Runs after both addView calls so the cloned set already knows both view ids.
        buildConstraints()
        updateAccessibility()
    }

    fun setLoading(value: Boolean) {
        loading = value
        updateLoadingState(value)
    }

    /**
     * The container's own enabled flag is left unchanged; only the field and the inner Button are
     * updated.
     */
    override fun setEnabled(enabled: Boolean) {
        setButtonEnabled(enabled)
    }

    private fun setButtonEnabled(z: Boolean) {
        enabled = z
        actionButton?.isEnabled = z
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    fun setButtonText(value: String) {
        buttonText = value
        actionButton?.text = value
        updateAccessibility()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        actionButton?.setOnClickListener(listener)
    }

    /**
     * For true, the spinner shows, a loading announcement fires, the label is blanked and clicks
     * are blocked without disabling the button. For false, accessibility info is refreshed and the
     * stored buttonText is put back.
     */
    private fun updateLoadingState(z: Boolean) {
        progressBar?.apply { animateVisibility(z) }
        actionButton?.apply {
            text = if (z) { announceLoading(); "" } else { updateAccessibility(); buttonText }
            isClickable = !z
        }
    }

    private fun announceLoading() {
        announceForAccessibility(context.getString(R.string.itiloadingbutton_acs_loading))
        // Installs the delegate after the announcement so later node queries describe the button
        // as loading.
        applyAccessibilityDelegate()
    }

    private fun updateAccessibility() {
        actionButton?.setAccessibilityInfo(
            description = buttonText,
            className = "android.widget.Button",
            contentTitle = buttonText
        )
    }

    private fun applyAccessibilityDelegate() {
        actionButton?.let { button ->
            button.setAccessibilityDelegate(object : AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.text = button.context.getString(R.string.itiloadingbutton_acs_loading)
                    info.contentDescription = button.context.getString(R.string.itiloadingbutton_acs_loading)
                    // A null class name drops the Button role from the node while it reports the
                    // loading string.
                    info.className = null
                }
            })
        }
    }

    private fun buildConstraints(): ConstraintSet {
        val constraintSet = ConstraintSet()
        // Cloning copies the constraints of views already in this layout, so only the progress
        // bar's constraints change below.
        constraintSet.clone(this)

        // ProgressBar centralizado horizontal e verticalmente
        constraintSet.connect(progressBarId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(progressBarId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.constrainWidth(progressBarId, dpToPx(24))
        constraintSet.constrainHeight(progressBarId, dpToPx(24))
        constraintSet.connect(R.id.iti_progress_bar_button, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(R.id.iti_progress_bar_button, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        constraintSet.applyTo(this)
        return constraintSet
    }

    private fun buildButton(isGradient: Boolean, isOutline: Boolean): Button =
        createButton(
            when {
                // Gradient is checked first, so it wins when both flags are true; with the default
                // isGradient of true, the outline style applies only if gradient is switched off.
                isGradient -> R.style.Itimalia_Button_Gradient
                isOutline -> R.style.Itimalia_Button_Outline
                else -> R.style.Itimalia_Button_Pink
            },
            buttonText,
            isEnabled()
        )

    private fun createButton(style: Int, text: String, isButtonEnabled: Boolean): Button =
        Button(context, null, 0, style).apply {
            id = loadingButtonId
            this.text = text
            isEnabled = isButtonEnabled
            // Layout params resolved against the button's own style
            layoutParams = ConstraintLayout.LayoutParams(ContextThemeWrapper(context, style), null).apply {
                // Width and height are overwritten after construction, so any size from the style
                // is replaced by full width and content height.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

    private fun buildProgressBar(isOutline: Boolean): ProgressBar =
        ProgressBar(
            context, null, 0,
            if (isOutline) R.style.ItiOutlineLoadingButtonProgressBar else R.style.ItiLoadingButtonProgressBar
        ).apply {
            // Same id that progressBarId holds, which is the id buildConstraints targets.
            id = R.id.iti_progress_bar_button
        }

    companion object
}
