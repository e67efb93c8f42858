/*
 * A ConstraintLayout card row that inflates a fixed layout holding a title, an optional subtitle
 * and an optional button-like text, then fills them from XML attributes during construction or
 * from setupTextItem at runtime. setTitle, setSubtitle and setButton each write to their own view.
 * The first two then call updateAccessibility, which reads the current title and subtitle back
 * from the views to build one content description for the text container. The
 * textsImportantForAccessibility flag is shared state, so it is assigned before the setters run,
 * both in init and in setupTextItem.
 */
package com.elrerix.iticardlayouttextitemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setSafeOnClickListener
import com.elrerix.core.extensions.setTextAppearanceCompat
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.core.extensions.show

class ItiCardLayoutTextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attrs, defaultStyle) {

    /**
     * These lazy lookups resolve on first use, which happens in the setters called after init has
     * inflated the layout into this view.
     */
    private val llTexts: LinearLayoutCompat by lazy { findViewById(R.id.llTexts) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }
    private val tvSubTitle: TextView by lazy { findViewById(R.id.tvSubTitle) }
    private val tvButton: TextView by lazy { findViewById(R.id.tvButton) }

    /**
     * Defaults to true and is read by updateAccessibility on each title or subtitle change, so
     * changing it alone does not refresh the container until the next such setter call.
     */
    private var textsImportantForAccessibility = true

    init {
        inflate(context, R.layout.view_card_layout_text_item, this)

        // No default style attribute or resource is passed, so each missing attribute falls back
        // to the defaults given below; recycle in finally releases the TypedArray even if a setter
        // throws.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ItiCardLayoutTextItemView, 0, 0
        ).apply {
            try {
                textsImportantForAccessibility = getBoolean(
                    R.styleable.ItiCardLayoutTextItemView_tcv_texts_important_for_accessibility,
                    true
                )

                val titleStyle = getResourceId(
                    R.styleable.ItiCardLayoutTextItemView_tcv_title_style,
                    R.style.iti_t_xs
                )
                // orEmpty turns a missing attribute into "", which leaves the title blank and
                // skips applying its style and color.
                val title = getString(R.styleable.ItiCardLayoutTextItemView_tcv_title).orEmpty()
                setTitle(
                    themeResId = titleStyle,
                    title = title,
                    textColorId = getResourceId(
                        R.styleable.ItiCardLayoutTextItemView_tcv_title_color,
                        R.color.itimalia_gray_dark
                    )
                )

                val subtitleStyle = getResourceId(
                    R.styleable.ItiCardLayoutTextItemView_tcv_subtitle_style,
                    R.style.iti_t_xs
                )
                val subtitle = getString(R.styleable.ItiCardLayoutTextItemView_tcv_subtitle).orEmpty()
                setSubtitle(
                    themeResId = subtitleStyle,
                    subtitle = subtitle,
                    textColorId = getResourceId(
                        R.styleable.ItiCardLayoutTextItemView_tcv_subtitle_color,
                        R.color.itimalia_black_dark
                    )
                )

                val buttonStyle = getResourceId(
                    R.styleable.ItiCardLayoutTextItemView_tcv_button_style,
                    R.style.iti_t_xs_bd
                )
                val buttonText = getString(R.styleable.ItiCardLayoutTextItemView_tcv_button_text).orEmpty()
                // Unlike the other strings, this stays null when absent, so setButton announces
                // the button text alone.
                val buttonAccTextComplement = getString(R.styleable.ItiCardLayoutTextItemView_tcv_button_accessibility_text_complement)

                setButton(
                    themeResId = buttonStyle,
                    text = buttonText,
                    textComplementForAccessibility = buttonAccTextComplement
                )
            } finally {
                recycle()
            }
        }
    }

    fun setupTextItem(
        titleThemeResId: Int = R.style.iti_t_xs,
        subtitleThemeResId: Int = R.style.iti_t_xs,
        buttonThemeResId: Int = R.style.iti_t_xs_bd,
        textsImportantForAccessibility: Boolean = true,
        title: String = "",
        titleTextColorId: Int = R.color.itimalia_gray_dark,
        subtitle: String = "",
        subtitleTextColorId: Int = R.color.itimalia_black_dark,
        buttonText: String = "",
        buttonAction: (() -> Unit)? = null
    ) {
        this.textsImportantForAccessibility = textsImportantForAccessibility
        setTitle(
            themeResId = titleThemeResId,
            title = title,
            textColorId = titleTextColorId
        )
        setSubtitle(
            themeResId = subtitleThemeResId,
            subtitle = subtitle,
            textColorId = subtitleTextColorId
        )
        setButton(
            themeResId = buttonThemeResId,
            text = buttonText,
            textComplementForAccessibility = title
        )
        // The listener is attached even when buttonAction is null or the button is hidden; a null
        // action makes clicks do nothing.
        tvButton.setSafeOnClickListener {
            buttonAction?.invoke()
        }
    }

    fun setTitle(
        themeResId: Int = R.style.iti_t_xs,
        title: String,
        textColorId: Int = R.color.itimalia_gray_dark
    ) {
        tvTitle.apply {
            text = title
            // Appearance and color are applied only for non-empty text, so an empty title keeps
            // its previous style and color, and the title view is never hidden.
            if (text.isNotEmpty()) {
                setTextAppearanceCompat(themeResId)
                setTextColor(getColorCompat(textColorId))
            }
        }
        updateAccessibility()
    }

    fun setSubtitle(
        themeResId: Int = R.style.iti_t_xs,
        subtitle: String,
        textColorId: Int = R.color.itimalia_black_dark
    ) {
        tvSubTitle.apply {
            // An empty subtitle is still written so that updateAccessibility reads "" rather than
            // an older value. Otherwise the style is applied before the color, so the explicit
            // color overrides any color from the style.
            if (subtitle.isEmpty()) {
                text = subtitle
                hide()
            } else {
                setTextAppearanceCompat(themeResId)
                text = subtitle
                setTextColor(getColorCompat(textColorId))
                show()
            }
        }
        updateAccessibility()
    }

    fun setButton(
        themeResId: Int = R.style.iti_t_xs_bd,
        text: String,
        textComplementForAccessibility: String? = null
    ) {
        tvButton.apply {
            // Empty text only hides the button and keeps its earlier text and accessibility setup;
            // this method never calls updateAccessibility, so button changes leave the container
            // description as it was.
            if (text.isEmpty()) {
                hide()
            } else {
                setTextAppearanceCompat(themeResId)
                this.text = text
                show()
                // Reports the view to accessibility services as a Button and joins any complement
                // with a space, e.g. text "Edit" with title "Address" from setupTextItem gives
                // "Edit Address".
                setupAccessibility(
                    className = Button::class.java.name,
                    text = if (textComplementForAccessibility != null)
                        "$text $textComplementForAccessibility" else text
                )
            }
        }
    }

    private fun updateAccessibility() {
        // When enabled, the description is formatted from the string resource with the title first
        // and the subtitle second, taken from whatever the views hold now; when disabled, the
        // container itself is marked not important.
        if (textsImportantForAccessibility) {
            llTexts.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            val title = tvTitle.text.toString()
            val subtitle = tvSubTitle.text.toString()

            llTexts.contentDescription = context.getString(
                R.string.iticardlayouttextitem_accessibility_view, title, subtitle
            )
        } else
            llTexts.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

}
