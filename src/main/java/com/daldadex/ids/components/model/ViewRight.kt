package com.daldadex.ids.components.model

import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.IdsNumberBadge

/** What a list row shows at its right end. */
sealed class ViewRight {
    /** [descriptionAccessibility], when given, is what accessibility reads for the description. */
    class Description(
        val description: String,
        val subDescription: String = "",
        val descriptionAccessibility: String? = null,
    ) : ViewRight()

    /** A number badge set up by [setProperties]; [contextNumber] is what accessibility reads for it. */
    class NumberBadge(val contextNumber: String?, val setProperties: (IdsNumberBadge) -> Unit) : ViewRight()

    class InfoTag(val setProperties: (IdsInformativeTag) -> Unit) : ViewRight()
}
