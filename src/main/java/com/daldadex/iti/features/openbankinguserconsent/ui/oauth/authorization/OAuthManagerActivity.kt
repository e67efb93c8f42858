/*
 * Bridges an AppAuth authorization request to a browser and turns the returning redirect into an
 * activity result. createIntent packs the browser intent and the serialized request, and onCreate
 * restores them from the saved bundle or those extras. The first onResume opens the browser and
 * marks the flow handled. The redirect later arrives through createRedirectIntent, whose flags
 * route it to onNewIntent. The next onResume waits briefly, parses the URI into a response or
 * error intent, and finishes. Saved instance state keeps the handled flag, intent and request
 * across recreation.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingRedirectAnalytics
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowserImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.InfoVerifyBrowser
import javax.inject.Inject
import kotlinx.coroutines.delay
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.json.JSONException

class OAuthManagerActivity :
    BaseCoreActivity(
        R.layout.activity_auth,
        true,
    ),
    OpenBankingRedirectAnalytics {
    private lateinit var oAuthRedirectTitle: AppCompatTextView
    private lateinit var validationContainerLoading: ViewGroup
    @Inject lateinit var createIntentForBrowser: CreateIntentForBrowserImpl

    @Inject lateinit var viewModel: OAuthManagerViewModel

    companion object {
        fun createIntent(
            context: Context,
            request: AuthorizationRequest,
            intent: Intent?,
        ): Intent = buildIntentWithState(context, request, intent)

        fun createRedirectIntent(
            context: Context,
            uri: Uri?,
        ): Intent =
            createBaseIntent(context).apply {
                // CLEAR_TOP with SINGLE_TOP brings an existing instance back and hands it this URI
                // through onNewIntent, instead of starting a new copy that lacks the restored
                // request.
                data = uri
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

        private fun buildIntentWithState(
            context: Context,
            request: AuthorizationRequest,
            intent: Intent?,
        ): Intent =
            createBaseIntent(context).apply {
                putExtra("authIntent", intent)
                putExtra("authRequest", request.jsonSerializeString())
            }

        private fun createBaseIntent(context: Context): Intent = Intent(context, OAuthManagerActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        setupAccessibility()
        trackOpenBankingRedirect()
        restoreFromIntentOrBundle(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            with(viewModel) {
                // These keys match the ones restoreState reads. A recreated activity therefore
                // resumes in the waiting-for-redirect phase instead of reopening the browser.
                putBoolean("authStarted", handled)
                putParcelable("authIntent", intent)
                putString("authRequest", authorizationRequest?.jsonSerializeString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideValidationLoading()

        with(viewModel) {
            // handled being true means the browser was already opened, so this resume is the
            // return trip. It arrives either with a redirect URI or because the user came back
            // without one.
            if (handled) {
                lifecycleScope.launchWhenResumed {
                    handleAuthorization()
                }
            } else {
                // Without a restored browser intent there is nothing to open, so the flow ends as
                // cancelled.
                intent?.let {
                    launchBrowser(it)
                } ?: run {
                    setErrorResult()
                    finish()
                }

                // This is set even after setErrorResult, which also finishes the activity.
                handled = true
            }
        }
    }

    private fun hideValidationLoading() {
        validationContainerLoading.gone()
    }

    private fun setupAccessibility() {
        oAuthRedirectTitle.makeAccessible()
    }

    private fun bindViews() {
        validationContainerLoading = findViewById(R.id.validationLoading)
        oAuthRedirectTitle = findViewById(R.id.oAuthRedirectTitle)
    }

    private fun restoreFromIntentOrBundle(savedInstanceState: Bundle?) {
        // savedInstanceState takes precedence. Extras from the launching intent are read only when
        // there is no saved state.
        savedInstanceState?.let { bundle ->
            restoreState(bundle)
        } ?: restoreState(intent.extras)
    }

    private fun launchBrowser(authIntent: Intent) {
        // Any failure to build or start the browser intent ends the flow as a user-cancelled
        // error.
        try {
            val intent =
                createIntentForBrowser.createIntent(
                    InfoVerifyBrowser(
                        baseContext,
                        "com.android.chrome",
                        authIntent,
                    ),
                )
            startActivity(intent)
        } catch (e: Exception) {
            setErrorResult()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the activity intent lets handleAuthorization read the redirect URI from
        // intent.data; otherwise it would still see the original launch intent.
        setIntent(intent)
    }

    private suspend fun handleAuthorization() {
        delay(1500)
        // A resume with no data is reported as cancelled, for example after the user returns from
        // the browser without a redirect.
        intent.data?.apply {
            setResultWithData()
        } ?: setErrorResult()

        finish()
    }

    private fun setResultWithData() {
        val authData = intent.data
        var responseData: Intent? = null
        authData?.let {
            // The redirect URI is also attached as the data of whatever intent parseRedirectUri
            // returns. When that is null, the result is RESULT_OK with no data.
            responseData = this.parseRedirectUri(it)?.also { intent -> intent.data = it }
        }

        setResult(RESULT_OK, responseData)
    }

    private fun setErrorResult() {
        val ex = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW
        // Every error path reports USER_CANCELED_AUTH_FLOW whatever the cause. It records the
        // error description and the current intent's data string, empty when absent, for tracking.
        val errorIntent = AuthorizationException.fromTemplate(ex, null).toIntent()

        with(ex) {
            viewModel.trackHybridFlowError(
                this.errorDescription.orEmpty(),
                intent.dataString.orEmpty(),
            )
        }
        setResult(RESULT_CANCELED, errorIntent)
    }

    private fun restoreState(state: Bundle?) {
        var restored = false

        state?.let {
            with(viewModel) {
                intent = it.getParcelable("authIntent")
                handled = it.getBoolean("authStarted", false)

                try {
                    authorizationRequest =
                        it
                            .getString(
                                "authRequest",
                                null,
                            )?.let { jsonSerializeString ->
                                AuthorizationRequest.jsonDeserialize(jsonSerializeString)
                            }
                } catch (ex: JSONException) {
                    // A stored request that is not valid JSON aborts creation rather than
                    // continuing without one.
                    throw IllegalStateException(getString(R.string.auth_unable_deserialize_authorization_request), ex)
                }
            }
            restored = true
        }

        // With neither saved state nor launch extras there is nothing to resume, so the activity
        // closes immediately.
        if (!restored) {
            finish()
        }
    }

    private fun parseRedirectUri(url: Uri?): Intent? {
        url ?: return null

        // An error query parameter on the redirect short-circuits into an AuthorizationException
        // intent before any state check.
        if (url.queryParameterNames?.contains("error") == true) {
            return AuthorizationException.fromOAuthRedirect(url).toIntent()
        }

        val request = viewModel.authorizationRequest ?: return null
        val response =
            AuthorizationResponse
                .Builder(request)
                .fromUri(url)
                .build()

        // verify that the state in the response matches the state in the request
        val requestState = viewModel.getRequestState()
        val responseState = response.state

        // Two cases pass: both states null, or equal non-null values. Request "a" with response
        // null or "b" gives STATE_MISMATCH, as does request null with response "x".
        if (requestState == null && responseState != null ||
            requestState != null &&
            responseState != requestState
        ) {
            return AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH.toIntent()
        }

        return response.toIntent()
    }
}
