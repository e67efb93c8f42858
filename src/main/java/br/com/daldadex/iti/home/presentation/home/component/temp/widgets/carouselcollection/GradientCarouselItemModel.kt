/*
 * Describes one gradient carousel item: an icon, a title, actions to run on press, and an optional
 * asset token and accessibility label.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.carouselcollection

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.core.BeagleJson

/**
 * Marks the model for Beagle JSON handling; in the constructor, the last two fields default to
 * null.
 */
@BeagleJson
data class GradientCarouselItemModel(
    val icon: String,
    val title: String,
    val onPress: List<Action>,
    val assetToken: String? = null,
    val accessibilityLabel: String? = null
)
