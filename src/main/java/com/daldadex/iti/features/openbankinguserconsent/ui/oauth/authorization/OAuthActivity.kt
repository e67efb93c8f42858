/*
 * Runs one OAuth authorization round trip for its caller and reports the outcome through
 * setResult. onCreate registers the result launcher, subscribes to the view model's Boolean
 * stream, then hands the URL from the launching intent to the view model. A true emission launches
 * the redirect intent built by OpenBankRedirectOAuthDelegate, and false cancels. When the launched
 * activity returns, the delegate parses its data. The activity then finishes with RESULT_OK
 * carrying the OAuthResult, or with RESULT_CANCELED.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.createLazyObserver
import com.daldadex.iti.features.openbankinguserconsent.model.domain.OAuthInterface
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.OpenBankRedirectOAuthDelegate
import javax.inject.Inject

class OAuthActivity : BaseCoreActivity(null, true), OAuthInterface {
    @Inject lateinit var viewModel: OAuthViewModel

    private lateinit var redirectActivityIntentLauncher: ActivityResultLauncher<Intent>

    private val redirectDelegate: OpenBankRedirectOAuthDelegate = OpenBankRedirectOAuthDelegate()

    private val authorizationAppToAppObserver: Observer<Boolean> by createLazyObserver {
        bindAuthorizationAppToApp(it)
    }

    /**
     * Read on first use. The launching intent must carry the URL under this key, which the
     * companion's createIntent sets; the cast fails when the extra is missing.
     */
    private val urlAuth: String by lazy {
        intent.getStringExtra(
            getString(R.string.key_auth_activity_url),
        ) as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        initializeRedirectDelegate()
        observeAuthorizationStatus()
        startAuthorizationFlow()
    }

    private fun initializeRedirectDelegate() {
        // Only a RESULT_OK return whose data parses to a result without an error is passed back. A
        // non-OK code, missing data or an errored result all end in cancelAuthorization.
        redirectActivityIntentLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { activityResult ->
                activityResult?.data?.let { intent ->
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        getAuthorizationResult(intent).let {
                            if (!it.hasError) {
                                returnAuthorizationResult(it)
                            } else {
                                cancelAuthorization()
                            }
                        }
                    } else {
                        cancelAuthorization()
                    }
                } ?: run {
                    cancelAuthorization()
                }
            }
    }

    private fun observeAuthorizationStatus() {
        viewModel.hasValue().observe(this, authorizationAppToAppObserver)
    }

    private fun startAuthorizationFlow() {
        viewModel.updateHasValue(urlAuth)
    }

    private fun bindAuthorizationAppToApp(shouldProceed: Boolean) {
        if (shouldProceed) {
            launchAuthorization()
        } else {
            cancelAuthorization()
        }
    }

    private fun launchAuthorization() {
        val launchIntent = createRedirectIntent(baseContext, urlAuth)
        redirectActivityIntentLauncher.launch(launchIntent)
    }

    private fun returnAuthorizationResult(result: OAuthResult) {
        val resultData =
            Intent().apply {
                // The caller reads the OAuthResult back under this same string-resource key.
                putExtra(getString(R.string.key_auth_activity_data), result)
            }
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    /**
     * Finishing with RESULT_CANCELED and no data is the single failure signal. It covers a false
     * emission, a non-OK return, missing data and an errored parse alike.
     */
    private fun cancelAuthorization() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun createRedirectIntent(
        context: Context,
        uri: String,
    ): Intent = redirectDelegate.buildAuthorizationIntent(context, uri)

    override fun getAuthorizationResult(intent: Intent?): OAuthResult = redirectDelegate.parseResult(intent)

    companion object {
        fun createIntent(
            context: Context,
            url: String,
        ): Intent =
            Intent(context, OAuthActivity::class.java).apply {
                putExtra(context.getString(R.string.key_auth_activity_url), url)
            }
    }
}
