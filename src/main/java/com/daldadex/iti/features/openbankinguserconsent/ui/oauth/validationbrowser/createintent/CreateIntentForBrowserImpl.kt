/*
 * Chooses the intent used to open the login page. It first asks VerifyBrowserImpl whether the
 * given browser activity can handle a plain view of a fixed web URL, and in that case keeps the
 * caller's intent. Otherwise, for a supported browser, it builds a new view intent aimed
 * explicitly at that browser.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.InfoVerifyBrowser
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowserImpl
import javax.inject.Inject

/**
 * Verificar se o browser que faz o suporte ao login com a intent informada.
 * Se o browser não for suportado, a intent original é mantida.
 */
class CreateIntentForBrowserImpl @Inject constructor(
    private val verifyBrowser: VerifyBrowserImpl
) : CreateIntentForBrowser {

    /**
     * In this class, this URL only serves as the probe intent passed to canHandle.
     */
    private val homeUrl: String = "https://www.google.com"
    private val browserIntent: Intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(homeUrl)
    )

    fun createIntent(infoVerifyBrowser: InfoVerifyBrowser): Intent = when {
        // Checked before isSupported, so a browser that passes both checks gets the unchanged
        // original intent.
        canHandleWithVerifiedBrowser(infoVerifyBrowser) -> infoVerifyBrowser.intent
        isBrowserSupported(infoVerifyBrowser) -> buildVerifiedBrowserIntent(infoVerifyBrowser)
        else -> infoVerifyBrowser.intent
    }

    private fun canHandleWithVerifiedBrowser(browser: InfoVerifyBrowser): Boolean =
        verifyBrowser.canHandle(packageName = browser.packageName, activityName = browser.activityName, intent = browserIntent)

    private fun isBrowserSupported(browser: InfoVerifyBrowser): Boolean =
        verifyBrowser.isSupported(
            packageName = browser.packageName, activityName = browser.activityName
        )

    /**
     * Only the data URI is carried over, and the original intent's extras, categories and flags
     * are dropped.
     */
    private fun buildVerifiedBrowserIntent(browser: InfoVerifyBrowser): Intent {
        val dataUri: Uri? = browser.intent.data
        val componentName: ComponentName = verifyBrowser.componentName(
            packageName = browser.packageName, activityName = browser.activityName
        )
        return Intent(Intent.ACTION_VIEW, dataUri).apply {
            // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and
            // clears the activities above it, instead of stacking a new copy.
            flags = (
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // The explicit component forces this exact browser activity to open the URI.
            component = componentName
        }
    }

}
