/*
 * Card view that shows a Pix limit with labels and an editable monetary input for a new limit. The
 * constructor inflates the layout, then passes texts and a starting value read from XML attributes
 * to setupView. Callers later push a value with setupValues, which fills both the display and the
 * input and refreshes the input's content description. addLimitChangedListener keeps that
 * description current as the user types and then notifies the caller. getLimitValue reads the
 * typed amount back.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.increasepixlimits

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView

import br.com.daldadex.iti.sdk.customviews.edittext.EditTextMonetary
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher

import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.formatMonetary
import com.daldadex.iti.core.extensions.formatValue

import com.daldadex.iti.features.pixkey.R

class IncreasePixLimitsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Lazy, so each lookup runs on first use, after init has inflated the layout; an eager lookup
     * during construction would find no children.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.tvMyPixLimitTitle) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.tvMyPixLimitSubtitle) }
    private val limitValueView by lazy { findViewById<TextView>(R.id.tvMyPixLimitValue) }
    private val secondTitleView by lazy { findViewById<TextView>(R.id.tvMyPixLimitSecondTitle) }
    private val limitValueEditText by lazy { findViewById<EditTextMonetary>(R.id.etLimitValue) }
    private val lastTitleView by lazy { findViewById<TextView>(R.id.tvMyPixLimitLastTitle) }

    init {
        inflate(context, R.layout.view_increase_pix_limits_card, this)
        // Absent string attributes become empty text, so those labels are cleared rather than left
        // as they were; an absent value defaults to 100 and is shown through formatValue.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardKeyPixIncreaseLimits,
            0, 0
        ).apply {
            try {
                setupView(
                    title = getString(R.styleable.CardKeyPixIncreaseLimits_keyIncreaseLimitsTitle)
                        ?: "",
                    subtitle = getString(R.styleable.CardKeyPixIncreaseLimits_keyIncreaseLimitsSubtitle)
                        ?: "",
                    limitValue = getInt(R.styleable.CardKeyPixIncreaseLimits_keyIncreaseLimitsValue, 100).toDouble(),
                    secondTitle = getString(R.styleable.CardKeyPixIncreaseLimits_keyIncreaseLimitsSecondTitle)
                        ?: "",
                    lastTitle = getString(R.styleable.CardKeyPixIncreaseLimits_keyIncreaseLimitsLastTitle)
                        ?: ""
                )
                limitValueEditText?.setBackgroundResource(R.drawable.background_edit_text_rounded)
            } finally {
                // In finally, so the TypedArray is recycled even if setupView throws.
                recycle()
            }
        }
    }

    /**
     * Each null argument leaves its view untouched, and this only sets the display text, not the
     * editable input.
     */
    fun setupView(
        title: String? = null,
        subtitle: String? = null,
        limitValue: Double? = null,
        secondTitle: String? = null,
        lastTitle: String? = null
    ) {
        title?.let {
            titleView?.text = it
            titleView?.setAccessibilityHeading()
        }
        subtitle?.let { subtitleView?.text = it }
        limitValue?.let {
            setLimitValueText(formatValue(it))
        }
        secondTitle?.let { secondTitleView?.text = it }
        lastTitle?.let { lastTitleView?.text = it }
    }

    fun setupValues(limitValue: Double) {
        setLimitValueText(formatValue(limitValue))
        setLimitValueInput(limitValue)
        updateAccessibilityText()
    }

    /**
     * Builds the description from the current title text and the input's formatted value, so it
     * must run again whenever either of them changes.
     */
    private fun updateAccessibilityText() {
        limitValueEditText?.setAccessibility(
            contentDescription = context.getString(
                R.string.my_pix_limits_increase_target_limit,
                titleView?.text.toString(),
                limitValueEditText.getFormattedValue()
            )
        )
    }

    private fun setLimitValueText(text: String) {
        limitValueView?.text = text
    }

    private fun setLimitValueInput(value: Double) {
        limitValueEditText?.setText(formatMonetary(value))
    }

    /**
     * Every call registers another watcher, so listeners accumulate; the description is refreshed
     * before the listener runs.
     */
    fun addLimitChangedListener(listener: () -> Unit) {
        limitValueEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                updateAccessibilityText()
                listener()
            }
        })
    }

    fun getLimitValue(): Double {
        return limitValueEditText.valueString.toDouble()
    }
}
