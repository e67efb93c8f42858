/*
 * A ConstraintLayout implementing IHubInsight that shows a title and a button. At construction it
 * reads the title and button text from styled attributes. Setters change the text later.
 * setButtonClick makes the button visible and registers its listener through
 * InstrumentationCallbacks.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.extension.setAccessibilityHeading
import com.daldadex.ids.components.hub_insight.R
import com.daldadex.ids.components.hub_insight.databinding.IdsHubInsightViewBinding

class IdsHubInsight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ids_hub_insight_style,
    defStyleRes: Int = R.style.IdsHubInsight
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IHubInsight {

    /**
     * Defaults to true, but the title is only marked as a heading once
     * setTitleIsHeadingForAccessibility is called.
     */
    private var titleIsHeading = true
    /**
     * The two-argument inflate attaches the inflated views directly to this layout.
     */
    private val binding: IdsHubInsightViewBinding =
        IdsHubInsightViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attribute values resolve from the XML attrs first, then the theme's defStyleAttr, then
        // the defStyleRes fallback.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsHubInsight,
            defStyleAttr,
            defStyleRes
        ).apply {
            applyAttributes(this)
            // The TypedArray is recycled after applyAttributes has read it and must not be used
            // afterwards.
            recycle()
        }
    }
    override fun setTitleIsHeadingForAccessibility(value: Boolean) {
        titleIsHeading = value
        binding.idsHubInsightTitle.setAccessibilityHeading(isHeading = titleIsHeading)
    }

    override fun setTitle(value: String?) {
        binding.idsHubInsightTitle.let {
            it.text = value
            // The content description mirrors the text, so screen readers announce the same title.
            it.contentDescription = value
        }
    }

    override fun getButtonText(): String {
        // The template turns the CharSequence into a String, so empty button text yields "".
        return "${binding.idsHubInsightButton.text}"
    }

    override fun setButtonText(value: String?) {
        binding.idsHubInsightButton.text = value
    }

    override fun setButtonClick(listener: View.OnClickListener) {
        if (getButtonText() != null) {
            binding.idsHubInsightButton.visibility = View.VISIBLE
            InstrumentationCallbacks.setOnClickListenerCalled(binding.idsHubInsightButton, listener)
        }
    }

    private fun applyAttributes(array: TypedArray) {
        setTitle(array.getString(R.styleable.IdsHubInsight_ids_hub_insight_title))
        setButtonText(array.getString(R.styleable.IdsHubInsight_ids_hub_insight_button_text))
    }
}
