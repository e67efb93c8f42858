/*
 * Covers both halves of the delegate. buildAuthorizationIntent turns an authorization URL into an
 * intent for the manager activity that carries an AppAuth request. parseResult turns an AppAuth
 * response or error intent into a result with a code, a state and an error flag.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth

import android.net.Uri
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** OAuthActivity's round trip: the manager intent built from the institution's URL and the redirect read back. */
@RunWith(RobolectricTestRunner::class)
class OpenBankRedirectOAuthDelegateTest {

    private val delegate = OpenBankRedirectOAuthDelegate()
    private val url = "https://bank.example/auth?client_id=c1&response_type=code&redirect_uri=app%3A%2F%2Fback&state=s1&nonce=n1&scope=openid"

    @Test
    fun theAuthorizationUrlOpensTheManagerWithItsRequestAndTheAnswerIsReadBack() {
        val intent = delegate.buildAuthorizationIntent(RuntimeEnvironment.getApplication(), url)

        assertEquals(OAuthManagerActivity::class.java.name, intent.component!!.className)
        // The request travels as AppAuth JSON under authRequest; its state and client id come from
        // the URL's query.
        val request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest")!!)
        assertEquals("s1", request.state)
        assertEquals("c1", request.clientId)

        val response = AuthorizationResponse.Builder(request)
            .fromUri(Uri.parse("app://back?code=abc&state=s1")).build().toIntent()
        val result = delegate.parseResult(response)
        assertEquals("abc", result.accessCode)
        assertEquals("s1", result.state)
        assertFalse(result.hasError)
    }

    @Test
    fun aRedirectWithAnOAuthErrorIsMarkedAsError() {
        val error = AuthorizationException.fromOAuthRedirect(Uri.parse("app://back?error=access_denied")).toIntent()

        assertTrue(delegate.parseResult(error).hasError)
        // A null intent, with no response at all, is also read as an error.
        assertTrue(delegate.parseResult(null).hasError)
    }
}
