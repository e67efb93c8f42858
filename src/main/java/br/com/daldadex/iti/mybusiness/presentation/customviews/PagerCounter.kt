/*
 * Draws a row of small radio-button dots, one per page, inside an inflated LinearLayout, and
 * checks the dot of the current page. The page count comes from the numberOfIndex XML attribute
 * when the view is built. rebuild recreates every dot, and setDarkSelector reuses it to swap the
 * drawable while keeping that count. setIndexSelected walks the buttons list, which rebuild keeps
 * in the same order as the container's children. The accessibility helpers format a one-based
 * "page x of n" text through describeIndex, and either announce it or set it as a view's content
 * description.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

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
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx

class PagerCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    private val container: LinearLayout by lazy {
        findViewById(R.id.group)
    }
    /**
     * Six converted with toPx. Selecting and deselecting set the same size, so only the checked
     * state and the selector drawable tell the current dot apart.
     */
    private val indicatorSize = 6.toPx()
    private var buttons: ArrayList<RadioButton> = arrayListOf()
    private var styledAttributes: TypedArray? = null
    private var pageCount = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.my_business_pager_counter, this, true)
        styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MyBusinessPagerCounter, 0, 0)
        // A missing attribute, or a null TypedArray, falls back to a single page.
        pageCount = styledAttributes?.getInt(R.styleable.MyBusinessPagerCounter_numberOfIndex, 1)
            ?: 1
        // Construction always builds the light style. A dark style needs a later setDarkSelector
        // call.
        rebuild(pageCount, isDark = false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Selection is reset to the first dot on every attach, so a view that is detached and
        // re-attached loses its earlier selection.
        setIndexSelected(0)
    }

    /**
     * Clearing both the children and the list before refilling keeps a button's list index equal
     * to its page index. A count of 0 leaves an empty row.
     */
    private fun rebuild(newCount: Int, isDark: Boolean = false) {
        pageCount = newCount
        container.removeAllViews() // clear
        buttons.clear()

        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // These margins are 8 raw pixels on each side, while indicatorSize is converted with
            // toPx.
            setMargins(8, 0, 8, 0)
        }

        // Buttons are created with defStyleAttr 0, so their styling comes from this theme overlay.
        val wrappedContext = ContextThemeWrapper(
            this.context,
            R.style.MyBusiness_PagerCounter
        )

        for (i in 0 until newCount) {
            AppCompatRadioButton(
                wrappedContext,
                null,
                0
            ).apply {
                background = getIndicatorDrawable(isDark)
                this.layoutParams = layoutParams
                // The index passed to the tag string is zero-based, so the third dot gets "2".
                tag = context.getString(R.string.my_business_pager_tag, i.toString())
                buttons.add(this)
                container.addView(this)
            }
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

    /**
     * A position outside 0 until buttons.size checks no dot. For example, pos 5 with three dots
     * leaves all of them unchecked.
     */
    fun setIndexSelected(pos: Int) {
        buttons.forEachIndexed { i, rb ->
            if (i == pos) selectButton(rb) else deselectButton(rb)
        }
    }

    fun setAccessibility(position: Int) {
        announceForAccessibility(
            resources.getString(
                R.string.my_business_speech_button_format,
                describeIndex(position)
            )
        )
    }

    fun setAccessibility(view: LinearLayout, position: Int) {
        view.contentDescription =
            resources.getString(R.string.my_business_speech_button_format, describeIndex(position))
    }

    /**
     * Define o estilo do seletor
     *
     * @param isDark Estilo do seletor
     */
    fun setDarkSelector(isDark: Boolean) {
        // Every dot is recreated unchecked. The selection only returns after setIndexSelected is
        // called or the view is attached again.
        rebuild(pageCount, isDark)
    }

    /**
     * Gera uma descrição de página para acessibilidade.
     *
     * @param position posição da página
     */
    fun describeIndex(position: Int): String {
        // The position is zero-based and is shifted by one for display. Position 0 with pageCount
        // 4 formats "1" and "4".
        return resources.getString(
            R.string.my_business_accessibility_pager_index,
            (position + 1).toString(),
            pageCount.toString()
        )
    }

    /**
     * Obtém o Drawable para o estilo de seletor
     * @param isDark Estilo do seletor
     */
    private fun getIndicatorDrawable(isDark: Boolean): Drawable? {
        return ContextCompat.getDrawable(
            context,
            if (isDark) {
                R.drawable.my_business_pager_index_selector_dark
            } else {
                R.drawable.my_business_pager_index_selector
            }
        )
    }
}
