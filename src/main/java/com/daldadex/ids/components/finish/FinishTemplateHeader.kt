package com.daldadex.ids.components.finish

import android.view.View

/**
 * Represents the header of the finish template.
 *
 * @property title The main title of the header.
 * @property subtitle The optional subtitle of the header.
 * @property onDismissClickListener The click listener for the dismiss button; does nothing by default.
 */
class FinishTemplateHeader(
    val title: String,
    val subtitle: String? = null,
    val onDismissClickListener: View.OnClickListener = View.OnClickListener { }
)
