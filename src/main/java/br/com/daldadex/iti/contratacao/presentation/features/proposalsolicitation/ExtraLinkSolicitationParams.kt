package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity

/**
 * Reads the current intent on every call, so an intent replaced later is picked up.
 */
class ExtraLinkSolicitationParams(
    private val activity: Activity,
    private val key: String,
    private val fallback: Any?
) : () -> Any? {

    // Uses the fallback when the extra is missing or is not link solicitation params
    override fun invoke(): Any? {
        return activity.intent.extras?.get(key) as? AccreditationLinkSolicitationParams
            ?: fallback
    }
}
