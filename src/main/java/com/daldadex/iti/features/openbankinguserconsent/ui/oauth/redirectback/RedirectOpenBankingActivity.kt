/*
 * Receives the redirect back into the app and forwards its data URI to OAuthManagerActivity. It
 * then closes itself, so no empty screen stays in the back stack.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.redirectback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity

class RedirectOpenBankingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(
            OAuthManagerActivity.createRedirectIntent(this, intent.data)
        )
        // Called right after startActivity so that back navigation skips this screen.
        finish()
    }
}
