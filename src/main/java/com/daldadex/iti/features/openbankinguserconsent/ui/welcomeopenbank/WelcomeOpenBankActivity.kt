/*
 * Shows the open banking welcome view and wires its buttons. The go button opens the consent
 * activity with the source name and closes this one, while close and system back each open a deep
 * link. Each link is looked up by key: first as a string resource id in an int extra, then as a
 * query parameter of the launching URI, and otherwise the home link is used.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.welcomeopenbank

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.common.navigate.notification.NavigateNotification
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.getSourceName
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.components.welcomeopenbank.WelcomeOpenBankView

class WelcomeOpenBankActivity : AppCompatActivity(R.layout.activity_welcome_open_bank) {

    private val welcomeOpenBankView by lazy { findViewById<WelcomeOpenBankView>(R.id.welcomeOpenBanking) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
    }

    /**
     * Back goes through the deepLinkBackPressed lookup instead of the default handling.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    private fun setupListeners() {
        setupFirstAccessCloseClick()
        setupLetsGoClick()
    }

    private fun setupFirstAccessCloseClick() {
        with(welcomeOpenBankView) {
            setOnClickFirstAccessClose { handleBackClose() }
        }
    }

    private fun setupLetsGoClick() {
        with(welcomeOpenBankView) {
            setOnClickLetsGo {
                startActivity(Intent(this@WelcomeOpenBankActivity, OpenBankingUserConsentActivity::class.java).putExtra("keySourceName", getSourceName()))
                finish()
            }
        }
    }

    private fun handleBackClose() {
        val deepLinkParam = getDeepLinkParam("deepLinkBackClose")
        deepLinkParam?.run { openDeepLink(this) } ?: finish()

    }

    private fun handleBackPressed() {
        val deepLinkParam = getDeepLinkParam("deepLinkBackPressed")
        deepLinkParam?.run { openDeepLink(this) } ?: super.onBackPressed()

    }

    private fun getDeepLinkParam(key: String): String? {
        // getIntExtra returns 0 for a missing key, so 0 means no resource id was passed.
        intent.getIntExtra(key, 0).takeIf { it != 0 }?.let { return getString(it) }

        // Without a query parameter the home link is used
        return intent.data?.getQueryParameter(key).run {
            // A blank value also falls back, so ?deepLinkBackClose= opens the same home link as
            // having no parameter at all.
            if (isNullOrEmpty()) {
                getString(R.string.link_host_home_lg)
            } else {
                this
            }
        }
    }

    private fun openDeepLink(deepLink: String) {
        // The finally block closes the screen whether the start succeeds or throws, and the catch
        // keeps a failed start from crashing.
        try {
            startActivity(buildDeepLinkIntent(deepLink))
        } catch (e: Exception) {
            finish()
        } finally {
            finish()
        }
    }

    private fun buildDeepLinkIntent(deepLink: String): Intent {
        return NavigateNotification.createDeepLinkIntent(baseContext, deepLink)
    }
}
