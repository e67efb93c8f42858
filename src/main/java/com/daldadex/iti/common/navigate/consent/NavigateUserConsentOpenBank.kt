/*
 * Builds Intents for three open-banking routes: managing consent, the welcome screen and creating
 * consent. Each Intent carries a display source name under "keySourceName". Resource ids are
 * turned into strings through resolveSourceName, which falls back to a generic string when no id
 * is given.
 */
package com.daldadex.iti.common.navigate.consent

import android.content.Context
import android.content.Intent
import com.daldadex.iti.libraries.util.internalIntent

object NavigateUserConsentOpenBank {
    fun createIntent(
        context: Context,
        sourceNameRes: Int? = null
    ): Intent = internalIntent(context, "br.com.daldadex.iti.manageconsent.open").putExtra(
        "keySourceName",
        resolveSourceName(context, sourceNameRes)
    )

    /**
     * The two deep-link values are put as extras even when they are null.
     */
    fun createWelcomeIntent(
        context: Context,
        sourceNameRes: Int?,
        deepLinkBackClose: Int? = null,
        deepLinkBackPressed: Int? = null
    ): Intent = internalIntent(context, "br.com.daldadex.iti.welcomeopenbank.open").putExtra(
        "keySourceName",
        resolveSourceName(context, sourceNameRes)
    ).putExtra("deepLinkBackClose", deepLinkBackClose)
        .putExtra("deepLinkBackPressed", deepLinkBackPressed)

    /**
     * Resolves the resource first, then delegates, so both consent builders produce the same
     * extra.
     */
    fun createConsentIntentFromResource(
        context: Context,
        sourceNameRes: Int?
    ): Intent = createConsentIntent(context, resolveSourceName(context, sourceNameRes))

    fun createConsentIntent(
        context: Context,
        sourceName: String
    ): Intent = internalIntent(context, "br.com.daldadex.iti.createconsent.open")
        .putExtra("keySourceName", sourceName)

    private fun resolveSourceName(
        context: Context,
        sourceNameRes: Int?
    ): String {
        // A null resource id falls back to generic_opb_context, so the result is never null.
        return sourceNameRes?.let(context::getString) ?: context.getString(R.string.generic_opb_context)
    }
}
