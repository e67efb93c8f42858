/*
 * A row of radio buttons acting as a page indicator. The count comes from the numberOfIndex XML
 * attribute, and the buttons are built during init. Callers then move the selection with
 * setIndexSelected, can switch to the dark drawable with setDarkSelector, and get spoken position
 * text from the accessibility helpers.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp

@Suppress("MagicNumber")
internal class PagerCounter(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // region Variables
    private var numberOfIndex = 1
    /**
     * This list is kept in the same order as the container's children, so a list index is also a
     * page position.
     */
    private var buttons = ArrayList<RadioButton>()
    private val container: LinearLayout by lazy { findViewById(R.id.group) }
    private val buttonSize = 6.dp
    private var styledAttributes: TypedArray? = null
    // endregion

    // region Initialisation
    init {
        LayoutInflater.from(context).inflate(R.layout.my_business_manage_pager_counter, this, true)
        styledAttributes =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MyBusinessManagePagerCounter,
                0,
                0
            )
        // If the attribute is missing, the count defaults to 1.
        numberOfIndex = styledAttributes?.getInt(
            R.styleable.MyBusinessManagePagerCounter_numberOfIndex,
            1
        ) ?: 1
        // This runs after inflation so that the lazy container resolves to the inflated group.
        buildButtons(numberOfIndex)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach resets the selection to the first page.
        setIndexSelected(0)
    }
    // endregion

    // region Buttons
    private fun buildButtons(buttonQtd: Int, darkSelector: Boolean = false) {
        // The container and list are cleared first, so calling this again replaces the buttons
        // instead of adding more.
        numberOfIndex = buttonQtd
        container.removeAllViews()
        buttons.clear()
        val buttonMargin = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Margins are raw pixels, 8 on each horizontal side.
        buttonMargin.setMargins(8, 0, 8, 0)

        // The theme wrapper applies the pager counter style to every button built from it.
        val radioButtonWithTheme = ContextThemeWrapper(context, R.style.MyBusinessManage_PagerCounter)

        for (i in 0 until buttonQtd) {
            val rb = AppCompatRadioButton(radioButtonWithTheme, null, 0).apply {
                background = indexDrawable(darkSelector)
                layoutParams = buttonMargin
                // Each tag is formatted from a string resource with the button's zero-based index.
                tag = this.context.getString(R.string.my_business_manage_pager_tag, i.toString())
            }

            buttons.add(rb)
            container.addView(rb)
        }
    }

    private fun deselectButton(button: RadioButton) {
        button.apply {
            // TextView height and width take pixels, and buttonSize already holds 6 dp converted
            // to pixels.
            height = buttonSize
            width = buttonSize
            isChecked = false
        }
    }

    private fun selectButton(button: RadioButton) {
        button.apply {
            height = buttonSize
            width = buttonSize
            isChecked = true
        }
    }
    // endregion

    // region Interfaces
    fun setIndexSelected(pos: Int) {
        // Exactly the button whose index equals pos is checked. For example, with 3 buttons and
        // pos 1, only the middle one is checked. A pos outside the range leaves them all
        // unchecked.
        buttons.forEachIndexed { j, item ->
            when (j) {
                pos -> selectButton(item)
                else -> deselectButton(item)
            }
        }
    }

    /**
     * Announces the spoken position string without changing any content description.
     */
    fun setAccessibility(position: Int) {
        announceForAccessibility(
            resources.getString(
                R.string.my_business_manage_speech_button_format,
                accessibilityIndexText(position)
            )
        )
    }

    fun setAccessibility(view: LinearLayout, position: Int) {
        view.contentDescription = resources.getString(
            R.string.my_business_manage_speech_button_format,
            accessibilityIndexText(position)
        )
    }

    /**
     * Rebuilding creates new, unchecked buttons, so the previous selection is lost until
     * setIndexSelected is called again.
     */
    fun setDarkSelector(isDark: Boolean) {
        buildButtons(numberOfIndex, isDark)
    }

    /**
     * The index is made one-based. For example, index 0 with 3 buttons passes "1" and "3" to the
     * format.
     */
    fun accessibilityIndexText(index: Int): String {
        return resources.getString(
            R.string.my_business_manage_accessibility_pager_index,
            (index + 1).toString(),
            numberOfIndex.toString()
        )
    }
    // endregion

    private fun indexDrawable(isDark: Boolean): Drawable? {
        // Chooses the dark or light selector drawable resource.
        val drawable = if (isDark) {
            R.drawable.my_business_manage_pager_index_selector_dark
        } else {
            R.drawable.my_business_manage_pager_index_selector
        }
        return ContextCompat.getDrawable(context, drawable)
    }
}
