package br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.templates

import android.content.Context
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.core.TemplateErrorModel

class ErrorAddress(
    private val context: Context,
    private val onDismissClickListener: () -> Unit,
    private val onPrimaryButtonClickListener: (() -> Unit),
    private val setTitle: String,
    private val setSubtitle: String,
    private val setTitleButton: Int
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    null
) {

    override fun getContext(): Context = context

    override fun getDismissClickListener(): (() -> Unit) = onDismissClickListener

    override fun getPrimaryButtonClickListener(): (() -> Unit) = onPrimaryButtonClickListener

    override fun getLayoutRes(): Int = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight

    override fun getTag(): String = setTitle

    override fun getMessage(): String = setSubtitle

    override fun getSecondaryButtonTextRes(): Int? = setTitleButton
}
