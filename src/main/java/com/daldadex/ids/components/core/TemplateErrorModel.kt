/*
 * Describes an error view template that subclasses fill in: a required tag and layout, plus an
 * optional icon, title, message, button texts and click callbacks.
 */
package com.daldadex.ids.components.core

import android.content.Context

abstract class TemplateErrorModel(
    open val context: Context,
    open val onDismissClickListener: (() -> Unit)?,
    open val onPrimaryButtonClickListener: (() -> Unit)?,
    open val onSecondaryButtonClickListener: (() -> Unit)?,
    open val onCancelClickListener: (() -> Unit)?,
) {

    abstract val tag: String

    open val iconRes: Int? = null

    open val titleRes: Int? = null

    open val message: String? = null

    open val buttonTextRes: Int? = null

    open val secondaryButtonTextRes: Int? = null

    abstract val layoutRes: Int
}
