package br.com.daldadex.sdk.android.core

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in session for tests of screens a signed-in user reaches: every core screen checks the session on
 * resume and sends a signed-out user to the login screen.
 */
class SignedInSession : ExternalResource() {

    override fun before() {
        runCatching { BackendClient.Builder(RuntimeEnvironment.getApplication()).init() }
        SessionManager.getInstance().apply {
            setIdleSessionTimeout(30)
            setSessionTimeout(30)
            update()
        }
    }

    override fun after() = BackendClient.getInstance().reset()
}
