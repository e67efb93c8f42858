package br.com.daldadex.iti.pix.insert.key.presentation.error

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel

/** A key error shown on the IDS error template; its button runs the given action. */
class ErrorPixFailure(
    context: Context,
    actionListener: () -> Unit,
    title: String,
    override val message: String?,
    override val buttonTextRes: Int?,
    override val layoutRes: Int
) : TemplateErrorModel(context, null, actionListener, null, null) {
    override val tag: String = title
}
