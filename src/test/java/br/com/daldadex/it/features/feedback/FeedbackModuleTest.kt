/*
 * Checks that FeedbackModule builds a feedback message view model over the repository that
 * ItauBackend wires. It also checks that the module's feedback toggle follows the session's
 * feature map. That map is shared static state, so clearToggles empties it after each test.
 */
package br.com.daldadex.it.features.feedback

import br.com.daldadex.it.model.repositories.itau.ItauBackend
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackModuleTest {

    @After
    fun clearToggles() = SessionUtil.features.clear()

    @Test
    fun `the feedback message is built on the app's repository and shown only when the session's toggle is on`() {
        val module = FeedbackModule()
        val backend = ItauBackend()
        assertNotNull(FeedBackMessageViewModel_Factory.newInstance(module.createFeedbackUseCase(backend.repository)))
        // The backend is needed only to build the use case, so it is shut down before the toggle
        // checks.
        backend.shutdown()
        // With no feedback entry in the map the toggle reads false; setting feedback to true turns
        // it on.
        assertFalse(FeedbackModule_ProvidesFeedbackEnabledFactory.provideFeedbackEnabled(module))
        SessionUtil.features["feedback"] = true
        assertTrue(FeedbackModule_ProvidesFeedbackEnabledFactory.provideFeedbackEnabled(module))
    }
}
