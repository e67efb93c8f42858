/*
 * A vertical LinearLayout that inflates its section layout into itself once and then appends one
 * row per item. setTitle and setupItems touch different views, so they can be called in either
 * order.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.daldadex.iti.creditprofile.databinding.ViewSectionStimulusBinding
import br.com.daldadex.iti.creditprofile.databinding.ViewTemplateIntroStimulusSectionIconsBinding
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.SectionsViewData

/** One section of the stimulus' introduction: its title, then an icon and a text per item. */
class StimulusViewSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the layout's contents to this view, so nothing else needs
     * to add it.
     */
    private val binding = ViewSectionStimulusBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setTitle(title: String) {
        binding.sectionTitle.text = title
    }

    /**
     * Rows are appended without clearing sectionContainer, so calling this twice with the same
     * section shows every item twice.
     */
    fun setupItems(section: SectionsViewData) {
        section.sectionsItems.forEach { item ->
            val itemView = LinearLayout(context)
            val itemBinding = ViewTemplateIntroStimulusSectionIconsBinding.inflate(LayoutInflater.from(context), itemView)
            val glyph = TypedValue()
            // The icon enum holds a theme attribute, and resolveAttribute fills glyph from the
            // current theme. If the attribute is missing, setIcon is never called for that row. A
            // null string value becomes an empty one before it reaches setIcon.
            if (context.theme.resolveAttribute(item.icon.attr, glyph, true)) {
                itemBinding.iconCircle.setIcon(glyph.string?.toString().orEmpty())
            }
            itemBinding.txtIcon.text = item.content
            binding.sectionContainer.addView(itemView)
        }
    }
}
