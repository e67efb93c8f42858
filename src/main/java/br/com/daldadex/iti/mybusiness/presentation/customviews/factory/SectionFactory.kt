/*
 * Turns the server's home sections into SectionViews. Both create overloads put option cards into
 * a BusinessOptionsView and wrap the result in a SectionView with the factory's image. The section
 * form also stacks an optional name above the cards. Every card gets the same click wiring, which
 * does nothing when no action was given.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.factory

import android.content.Context
import android.widget.TextView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.NavigationActionVO
import br.com.daldadex.iti.mybusiness.data.model.OptionVO
import br.com.daldadex.iti.mybusiness.data.model.SectionHomeVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.SectionView
import br.com.daldadex.iti.mybusiness.presentation.customviews.businessdata.BusinessOptionsView

/**
 * Builds the home's sections: a titled list of option cards, or a single option; a tapped option
 * hands its call to action to [action].
 */
class SectionFactory(
    val context: Context,
    val imageRes: Int? = null,
    private val action: ((NavigationActionVO) -> Unit)? = null,
) {

    fun create(section: SectionHomeVO): SectionView {
        val options = BusinessOptionsView(context)
        // sortedBy sorts a copy by position, so the cards follow the server's positions whatever
        // order the list arrives in. Options with equal positions keep their list order, because
        // the sort is stable.
        section.options.sortedBy { it.position }.forEach { option -> addOption(options, option) }
        val content = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            // A null name adds no title view, so the cards sit at the top.
            section.name?.let { name -> addView(TextView(context).apply { text = name }) }
            addView(options)
        }
        return SectionView(context).withContent(content, imageRes)
    }

    fun create(option: OptionVO): SectionView {
        val options = BusinessOptionsView(context)
        addOption(options, option)
        return SectionView(context).withContent(options, imageRes)
    }

    private fun addOption(options: BusinessOptionsView, option: OptionVO) {
        // The tapped view travels with the call to action, so the handler receives the view the
        // tap came from.
        options.createOptionCard(option).setOnClickListener { view ->
            action?.invoke(NavigationActionVO(callToActionVO = option.callToAction, fromView = view))
        }
    }
}
