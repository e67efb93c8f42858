/*
 * Builds an intro screen as a vertical stack: the inflated header with its description comes
 * first, then one StimulusViewSection for each section in the view data, appended below it.
 * Callers toggle setOnShimmer while loading and call bindData once the data arrives, which shows
 * the description again.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import br.com.daldadex.iti.creditprofile.databinding.ViewTemplateIntroStimulusBinding
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.DescriptionViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.SectionsViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.TemplateStimulusViewData
import com.elrerix.core.extensions.applyAccessibility

class TemplateIntroStimulusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * Inflating with this view as root attaches the layout's views as the first children, so
     * sections added later stack beneath them.
     */
    private val binding = ViewTemplateIntroStimulusBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * When initialScreen is null, no header text or sections are bound, but the description is
     * still made visible. Each call appends new section views after any added before.
     */
    fun bindData(data: TemplateStimulusViewData) {
        data.initializeScreen.initialScreen?.let {
            bindDescription(it.description)
        }

        data.initializeScreen.initialScreen?.sections?.map { section ->
            section.createSection()
        }?.forEach {
            addView(it, createSectionLayoutParams())
        }

        binding.description.visibility = View.VISIBLE
    }

    private fun bindDescription(data: DescriptionViewData) {
        // The list must hold at least one text, since an empty list makes this index throw. The
        // first text is parsed as HTML and the optional second is set as plain text.
        // subDescription is only ever shown here, never hidden again.
        binding.description.text = HtmlCompat.fromHtml(data.texts[0], HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (data.texts.size > 1) {
            binding.subDescription.visibility = View.VISIBLE
            binding.subDescription.text = data.texts[1]
        }

        binding.description.applyAccessibility()
        binding.subDescription.applyAccessibility()
    }

    private fun SectionsViewData.createSection(): StimulusViewSection {
        val section = StimulusViewSection(context)
        section.setTitle(title)
        section.setupItems(this)

        return section
    }

    private fun createSectionLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setOnShimmer(isShow: Boolean) {
        binding.run {
            layoutShimmers.isVisible = isShow

            // True shows the shimmer placeholders and removes the description from layout; false
            // reverses both.
            description.isGone = isShow
        }
    }

    companion object
}
