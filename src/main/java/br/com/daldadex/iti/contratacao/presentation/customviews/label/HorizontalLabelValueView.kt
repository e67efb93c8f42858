/*
 * Displays a label, a value and an optional description, plus a separate loading layout that can
 * take their place. The constructor inflates the layout and then reads XML attributes for font
 * styles, strike, texts and colors. The text setters, whether called from the constructor or by
 * callers, each rebuild one spoken description from whatever text is currently visible. Child
 * views are looked up lazily, so they resolve only after inflation has attached them. setupLoading
 * switches between the content layout and the loading layout.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.label

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.accreatitationtextview.AccreditationTextView
import br.com.daldadex.iti.contratacao.utils.extensions.enableStrike
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.core.extensions.applyTextStyle
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.core.extensions.withStyledAttributes

class HorizontalLabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access; this and the other lazy lookups rely on inflate in init having run
     * first, since before that the children are not attached.
     */
    val labelValueLayout: ConstraintLayout by lazy {
        findViewById(R.id.cl_label_value)
    }

    val loadingLayout: ConstraintLayout by lazy {
        findViewById(R.id.cl_loading)
    }

    private val labelView: AccreditationTextView by lazy {
        findViewById(R.id.tv_label)
    }

    private val valueView: AccreditationTextView by lazy {
        findViewById(R.id.tv_value)
    }

    private val descriptionView: AccreditationTextView by lazy {
        findViewById(R.id.tv_description)
    }

    // Private control variables for runtime property changes
    private var descriptionText: String? = null
    private var labelTextColor: Int? = null
    private var valueTextColor: Int? = null
    private var labelStrikeEnabled = false
    private var valueStrikeEnabled = false

    init {
        // Must come before the attribute handling because the setters below touch the lazily found
        // child views.
        inflate(context, R.layout.horizontal_label_value_view, this)

        context.withStyledAttributes(
            attrs,
            R.styleable.HorizontalLabelValueView,
        ) {
            // Each font attribute holds an enum code that styleIdForCode maps to a style resource;
            // the label and value default to ITI_T_S_BD, and the description defaults to
            // ITI_XXS_BD.
            labelView.applyTextStyle(
                FontStyle.styleIdForCode(
                    getInt(
                        R.styleable.HorizontalLabelValueView_labelFontStyle,
                        FontStyle.ITI_T_S_BD.code
                    )
                )
            )
            valueView.applyTextStyle(
                FontStyle.styleIdForCode(
                    getInt(
                        R.styleable.HorizontalLabelValueView_valueFontStyle,
                        FontStyle.ITI_T_S_BD.code
                    )
                )
            )
            valueView.apply {
                enableStrike(
                    getBoolean(
                        R.styleable.HorizontalLabelValueView_enableStrikeOnValue,
                        false
                    )
                )
            }
            descriptionView.applyTextStyle(
                FontStyle.styleIdForCode(
                    getInt(
                        R.styleable.HorizontalLabelValueView_descriptionFontStyle,
                        FontStyle.ITI_XXS_BD.code
                    )
                )
            )
            // A missing text attribute becomes an empty string; each setter calls
            // setupAccessibility, so the spoken description is rebuilt up to three times during
            // construction.
            setLabelText(getString(R.styleable.HorizontalLabelValueView_labelText).orEmpty())
            setValueText(getString(R.styleable.HorizontalLabelValueView_valueText).orEmpty())
            // The description view is shown only for a non-blank attribute and is hidden
            // otherwise, including when the attribute is absent.
            getString(R.styleable.HorizontalLabelValueView_descriptionText)?.takeIf { it.isNotBlank() }
                ?.let {
                    setDescriptionText(it)
                    descriptionView.visible()
                } ?: descriptionView.gone()

            // -1 is passed as the default and then filtered out, so a color is applied only when
            // the attribute resolves to something other than -1; the same check applies to the
            // value and description colors.
            getColor(R.styleable.HorizontalLabelValueView_labelColor, -1).takeIf { it != -1 }?.let {
                labelView.setTextColor(it)
            }

            getColor(R.styleable.HorizontalLabelValueView_valueColor, -1).takeIf { it != -1 }?.let {
                valueView.setTextColor(it)
            }

            getColor(R.styleable.HorizontalLabelValueView_descriptionColor, -1).takeIf { it != -1 }?.let {
                descriptionView.setTextColor(it)
            }
        }
    }

    private var labelText: String = emptyString()
    private var valueText: String = emptyString()

    /**
     * true hides the label/value layout and shows the loading one; false does the reverse.
     */
    fun setupLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else showContent()
    }

    private fun showLoading() {
        labelValueLayout.gone()
        loadingLayout.visible()
    }

    private fun showContent() {
        loadingLayout.gone()
        labelValueLayout.visible()
    }

    /**
     * Returns the text only when the view exists, is VISIBLE and its text is not blank; otherwise
     * it returns an empty string, so hidden parts add nothing.
     */
    private fun AccreditationTextView?.getVisibleText(): String {
        return this?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()?.takeIf { it.isNotBlank() } ?: ""
    }

    fun setupAccessibility() {
        // Joins the three parts with commas even when some are empty; for example, label "Total",
        // value "10" and a hidden description give "Total, 10, ".
        val contentDescription = "${labelView.getVisibleText()}, ${valueView.getVisibleText()}, ${descriptionView.getVisibleText()}"
        labelValueLayout.contentDescription = contentDescription

        labelValueLayout.setAccessibility(
            contentDescription = contentDescription,
        )
    }

    /**
     * Checks the text currently shown in the value view, not the stored valueText field.
     */
    fun hasValueText() = valueView.text.isNotBlank()

    fun setLabelText(text: String) {
        labelText = text
        labelView.text = text
        setupAccessibility()
    }

    /**
     * A null color is stored but leaves the view's current color unchanged; setValueTextColor
     * behaves the same way.
     */
    fun setLabelTextColor(@ColorInt valueTextColor: Int?) {
        labelTextColor = valueTextColor
        valueTextColor?.let { labelView.setTextColor(it) }
    }

    fun setValueTextColor(@ColorInt valueTextColor: Int?) {
        this.valueTextColor = valueTextColor
        valueTextColor?.let { valueView.setTextColor(it) }
    }

    fun setValueText(text: String) {
        valueText = text
        valueView.text = text
        setupAccessibility()
    }

    /**
     * Null or blank text hides the view but keeps its previous text; the spoken description then
     * leaves that part out because getVisibleText skips hidden views.
     */
    fun setDescriptionText(text: String?) {
        descriptionText = text
        if (!text.isNullOrBlank()) {
            descriptionView.text = text
            descriptionView.visible()
        } else {
            descriptionView.gone()
        }
        setupAccessibility()
    }

    fun setEnabledValueStrike(enabled: Boolean) {
        valueStrikeEnabled = enabled
        valueView.enableStrike(enabled)
    }

    fun setEnabledLabelStrike(enabled: Boolean) {
        labelStrikeEnabled = enabled
        labelView.enableStrike(enabled)
    }

    companion object {}

    /**
     * Each entry pairs the integer used by the XML font attributes with a style resource; the
     * codes run from 0 to 3.
     */
    enum class FontStyle(val code: Int, @param:StyleRes val styleId: Int) {
        ITI_T_S_BD(0, R.style.iti_t_s_bd),
        ITI_T_XS(1, R.style.iti_t_xs),
        ITI_T_XS_BD(2, R.style.iti_t_xs_bd),
        ITI_XXS_BD(3, R.style.iti_t_xxs_bd);

        companion object {
            /**
             * Returns the style of the entry with a matching code; an unknown code such as 7 falls
             * back to ITI_T_S_BD's style instead of failing.
             */
            @StyleRes
            fun styleIdForCode(code: Int): Int =
                entries.firstOrNull { it.code == code }?.styleId ?: ITI_T_S_BD.styleId
        }
    }
}
