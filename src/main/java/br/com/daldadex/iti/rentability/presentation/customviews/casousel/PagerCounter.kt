/*
 * Shows a row of radio-button dots marking the current page of a pager. Its accessibility text is
 * built from the one-based position and the total. The init block inflates the layout, reads
 * numberOfIndex from XML attributes and builds the dots; setNumberOfIndex can rebuild them later.
 * setIndexSelected checks the chosen dot and unchecks the others. onAttachedToWindow selects the
 * first dot on every attach. buildAccessibilityLabel supplies both the container's content
 * description and spoken announcements.
 */
package br.com.daldadex.iti.rentability.presentation.customviews.casousel

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx

/**
 * Dot width and height in dp, converted to pixels once in indicatorSize.
 */
private const val INDICATOR_SIZE = 6
private const val DEFAULT_NUMBER_OF_INDEXES = 3

class PagerCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var indexButtons = arrayListOf<RadioButton>()
    private val indicatorSize = dpToPx(INDICATOR_SIZE)
    private var styledAttributes: TypedArray? = null
    private var numberOfIndex = DEFAULT_NUMBER_OF_INDEXES
    /**
     * Lazy, so the lookup runs only after init has inflated R.layout.pager_counter, which must
     * contain R.id.group.
     */
    private val container: LinearLayout by lazy { findViewById(R.id.group) }

    init {
        LayoutInflater.from(context).inflate(R.layout.pager_counter, this, true)

        styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PagerCounter, 0, 0)
        // Falls back to DEFAULT_NUMBER_OF_INDEXES when the attribute is absent.
        numberOfIndex = styledAttributes?.getInt(R.styleable.PagerCounter_numberOfIndex, DEFAULT_NUMBER_OF_INDEXES)
            ?: DEFAULT_NUMBER_OF_INDEXES
        styledAttributes?.recycle()

        setNumberOfIndex(numberOfIndex)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets to the first dot on every attach, replacing any selection made earlier.
        setIndexSelected(0)
    }

    /**
     * Clears the old dots and the list first, so a repeat call replaces the dots instead of
     * appending to them. A count of zero or less leaves the row empty.
     */
    fun setNumberOfIndex(numberOfIndex: Int) {
        this.numberOfIndex = numberOfIndex
        container.removeAllViews()
        indexButtons.clear()

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // setMargins takes raw pixels, unlike indicatorSize, which is converted from dp.
            setMargins(8, 0, 8, 0)
        }

        // Applies R.style.PagerCounter to every dot.
        val contextWrapper = ContextThemeWrapper(context, R.style.PagerCounter)

        repeat(numberOfIndex) { i ->
            val radioButton = AppCompatRadioButton(contextWrapper, null, 0).apply {
                background = getIndicatorBackground()
                layoutParams = params
                // The tag comes from R.string.pager_tag with the zero-based index.
                tag = context.getString(R.string.pager_tag, i.toString())
            }
            indexButtons.add(radioButton)
            container.addView(radioButton)
        }
    }

    private fun deselectButton(button: RadioButton) {
        button.height = indicatorSize
        button.width = indicatorSize
        button.isChecked = false
    }

    private fun selectButton(button: RadioButton) {
        button.height = indicatorSize
        button.width = indicatorSize
        button.isChecked = true
    }

    fun setIndexSelected(pos: Int) {
        // A pos at or beyond the dot count skips the check and the description update. The loop
        // below then unchecks every dot.
        if (pos < indexButtons.size) {
            indexButtons[pos].isChecked = true
            updateContentDescription(pos)
        }

        indexButtons.forEachIndexed { idx, button ->
            if (idx == pos) {
                selectButton(button)
            } else {
                deselectButton(button)
            }
        }
    }

    /**
     * Only speaks the label. It changes neither the selection nor the content description.
     */
    fun setAccessibility(position: Int) {
        announceForAccessibility(buildAccessibilityLabel(position))
    }

    private fun updateContentDescription(position: Int) {
        container.contentDescription = buildAccessibilityLabel(position)
    }

    /**
     * position is zero-based, so position 0 with 3 dots produces the arguments "1" and "3".
     */
    private fun buildAccessibilityLabel(position: Int): String = resources.getString(
        R.string.rentability_accessibility_pager_index,
        (position + 1).toString(),
        numberOfIndex.toString(),
    )

    private fun getIndicatorBackground(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.rentability_pager_index_selector)
}
