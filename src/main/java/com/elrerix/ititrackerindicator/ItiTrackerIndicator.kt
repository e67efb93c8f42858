/*
 * Shows a row of radio buttons as a step indicator, with optional left and right text labels whose
 * clicks go to an ItiTrackerViewListeners. Construction inflates the layout, then reads XML
 * attributes to set the labels, the label colour and the number of buttons. onAttachedToWindow
 * selects the first button. setIndexSelected widens and checks one button, shrinks the rest, and
 * rewrites the indicator's content description as position and total. The click handlers read the
 * listener at click time, so setItiTrackerListeners can come before or after the labels are set.
 */
package com.elrerix.ititrackerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrerix.core.extensions.dpToPx
import com.elrerix.core.extensions.setAccessibilityDetails
import com.elrerix.core.extensions.setOnDebouncedClickListener
import com.elrerix.core.extensions.useStyledAttributes

class ItiTrackerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val radioGroup by lazy { findViewById<RadioGroup>(R.id.tracker_indicator_radio_group) }
    private val trackerIndicator by lazy { findViewById<LinearLayout>(R.id.tracker_indicator) }
    private val leftLabel by lazy { findViewById<TextView>(R.id.tracker_indicator_left_label) }
    private val rightLabel by lazy { findViewById<TextView>(R.id.tracker_indicator_right_label) }
    private var listeners: ItiTrackerViewListeners? = null

    init {
        // Must run before setInitialLayout, because the lazy child lookups only find views once
        // the layout is inflated into this view.
        LayoutInflater.from(context).inflate(R.layout.iti_tracker_indicator_view, this, true)
        setInitialLayout(attrs)
    }

    private fun setInitialLayout(attrs: AttributeSet?) {
        context.useStyledAttributes(
            attrs,
            R.styleable.ItiTrackerIndicator,
        ) {
            // Falls back to three buttons when the attribute is absent.
            val numberOfIndex =
                getInt(R.styleable.ItiTrackerIndicator_iti_tracker_indicator_numberOfIndex, 3)
            val label = getString(R.styleable.ItiTrackerIndicator_iti_tracker_indicator_left_label)
            if (label != null) {
                setLeftLabelText(label)
            }
            val rightLabelText = getString(R.styleable.ItiTrackerIndicator_iti_tracker_indicator_right_label)
            if (rightLabelText != null) {
                setRightLabelText(rightLabelText)
            }
            // This is a colour resource id, not a colour, and it defaults to the white resource.
            // It is resolved once and applied to both labels.
            val labelColor = getResourceId(
                R.styleable.ItiTrackerIndicator_iti_tracker_indicator_label_color,
                R.color.itimalia_white,
            )
            leftLabel.setTextColor(ContextCompat.getColor(context, labelColor))
            rightLabel.setTextColor(ContextCompat.getColor(context, labelColor))

            setNumberOfIndex(
                numberOfIndex,
                getResourceId(
                    R.styleable.ItiTrackerIndicator_iti_tracker_indicator_indexSelectedBackground,
                    R.drawable.iti_tracker_indicator_selector,
                ),
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach resets the selection to the first button, overriding any index chosen
        // earlier. With no buttons nothing is checked, but the description still reads 1 of 0.
        setIndexSelected(0)
    }

    fun setNumberOfIndex(
        numberOfIndex: Int,
        backgroundDrawable: Int,
    ) {
        // Rebuilds from scratch, so the old buttons and their selection are dropped until
        // setIndexSelected is called again.
        radioGroup.removeAllViews()
        radioGroup.clearCheck()

        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // These margins are raw pixels, not converted from dp.
        params.setMargins(8, 0, 8, 0)

        // The buttons take their look from this theme overlay rather than from a style argument.
        val contextWrapper = ContextThemeWrapper(context, R.style.iti_tracker_indicator_IndexTracker)
        for (index in 0 until numberOfIndex) {
            val flTracker =
                RadioButton(
                    contextWrapper,
                    null,
                    0,
                ).apply {
                    background = AppCompatResources.getDrawable(context, backgroundDrawable)
                    // One params object is shared by every button.
                    layoutParams = params
                    // The tag is built from the zero-based index through a string resource.
                    tag =
                        context.getString(R.string.iti_tracker_indicator_fl_tracker_tag, index.toString())
                }
            radioGroup.addView(flTracker)
        }
    }

    /**
     * Checks the button at pos and sizes it 25 by 6 dp, while every other button is unchecked and
     * sized 6 by 6 dp. A pos outside 0 to childCount-1 leaves every button unchecked.
     */
    fun setIndexSelected(pos: Int) {
        for (index in 0..(radioGroup.childCount - 1)) {
            if (index == pos) {
                selectIndex(radioGroup.getChildAt(index) as RadioButton)
            } else {
                resetIndex(radioGroup.getChildAt(index) as RadioButton)
            }
        }
        updateContentDescription(pos)
    }

    fun setLeftLabelText(labelText: String) {
        leftLabel.apply {
            text = labelText
            visibility = View.VISIBLE
            // Replaces any earlier handler. Because the listener is read on click, a null listener
            // makes the click do nothing.
            setOnDebouncedClickListener {
                listeners?.onLeftLabelClicked()
            }
        }
        updateAccessibility()
    }

    fun setRightLabelText(labelText: String) {
        rightLabel.apply {
            text = labelText
            visibility = View.VISIBLE
            setOnDebouncedClickListener {
                listeners?.onDismiss()
            }
        }
        updateAccessibility()
    }

    /**
     * Only toggles visibility; the text, click handler and accessibility details stay as they are.
     */
    fun setLeftLabelVisible(visible: Boolean) {
        leftLabel.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setItiTrackerListeners(itiTrackerViewListeners: ItiTrackerViewListeners) {
        listeners = itiTrackerViewListeners
    }

    /**
     * Either setter refreshes both labels, marking each as a button described by its current text.
     * That text is empty if it was never set.
     */
    private fun updateAccessibility() {
        leftLabel.setAccessibilityDetails(
            role = "android.widget.Button",
            contentDescription = leftLabel.text.toString(),
        )
        rightLabel.setAccessibilityDetails(
            role = "android.widget.Button",
            contentDescription = rightLabel.text.toString(),
        )
    }

    private fun resetIndex(rb: RadioButton) {
        rb.apply {
            height = 6.dpToPx()
            width = 6.dpToPx()
            isChecked = false
        }
    }

    private fun selectIndex(rb: RadioButton) {
        rb.apply {
            height = 6.dpToPx()
            width = 25.dpToPx()
            isChecked = true
        }
    }

    /**
     * For selected 1 with three buttons, the string gets "2" and "3", turning the zero-based index
     * into a one-based position.
     */
    private fun updateContentDescription(selected: Int) {
        trackerIndicator.contentDescription =
            resources.getString(
                R.string.iti_tracker_indicator_fl_acs_index_tracker,
                "${selected + 1}",
                "${radioGroup.childCount}",
            )
    }

    companion object {
    }
}
