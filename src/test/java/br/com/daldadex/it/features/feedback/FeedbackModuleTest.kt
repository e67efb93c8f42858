package br.com.daldadex.it.features.feedback

import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class FeedbackModuleTest {

    @After
    fun clearToggles() = SessionUtil.features.clear()

    @Test
    fun `the feedback message is built on the app's repository and shown only when the session's toggle is on`() {
        val module = FeedbackModule()
        val api = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)) { _, _, _ -> null } as ApiRepository
        assertNotNull(FeedBackMessageViewModel_Factory.newInstance(module.createFeedbackUseCase(api)))
        assertFalse(FeedbackModule_ProvidesFeedbackEnabledFactory.provideFeedbackEnabled(module))
        SessionUtil.features["feedback"] = true
        assertTrue(FeedbackModule_ProvidesFeedbackEnabledFactory.provideFeedbackEnabled(module))
    }
}
