package com.daldadex.ids.components.finish

import android.view.View

/**
 * Represents the container of the finish template.
 *
 * This container can hold an optional view.
 *
 * @param inflatedView The optional view to display in the container.
 */
class FinishTemplateContainer(
    val inflatedView: View? = null
)
