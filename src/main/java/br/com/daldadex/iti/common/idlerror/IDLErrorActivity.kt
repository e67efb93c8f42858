/*
 * Adapts constructor arguments to a TemplateErrorModel. The three click callbacks go straight to
 * the superclass, with onDismissClickListener filling two argument slots, and the remaining values
 * are exposed through property overrides that return them on each read.
 */
package br.com.daldadex.iti.common.idlerror

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel

class IDLErrorActivity(
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: () -> Unit,
    override val onSecondaryButtonClickListener: () -> Unit,
    private val heroImage: Int,
    private val titleText: String,
    private val subtitleText: String,
    private val primaryButtonLabel: Int?,
    private val secondaryButtonLabel: Int?
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    onSecondaryButtonClickListener,
    onDismissClickListener
) {

    override val layoutRes: Int get() = heroImage

    override val tag: String get() = titleText

    override val message: String get() = subtitleText

    /**
     * titleRes reads secondaryButtonLabel and secondaryButtonTextRes reads primaryButtonLabel, and
     * either may be null.
     */
    override val titleRes: Int? get() = secondaryButtonLabel

    override val secondaryButtonTextRes: Int? get() = primaryButtonLabel



}
