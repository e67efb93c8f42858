package br.com.daldadex.iti.common.idlerror

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * Error template whose content and listeners are fixed at construction; each override below
 * returns one constructor value unchanged. The dismiss listener is passed to the superclass in two
 * argument positions.
 */
class IDLErrorActivity(
    private val context: Context,
    private val onDismissClickListener: () -> Unit,
    private val onPrimaryButtonClickListener: () -> Unit,
    private val onSecondaryButtonClickListener: () -> Unit,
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

    override fun getContext(): Context = context

    override fun getLayoutRes(): Int = heroImage

    override fun getTag(): String = titleText

    override fun getMessage(): String = subtitleText

    override fun getTitleRes(): Int? = secondaryButtonLabel

    override fun getSecondaryButtonTextRes(): Int? = primaryButtonLabel

    override fun getDismissClickListener(): () -> Unit = onDismissClickListener

    override fun getPrimaryButtonClickListener(): () -> Unit = onPrimaryButtonClickListener

    override fun getSecondaryButtonClickListener(): () -> Unit = onSecondaryButtonClickListener
}
