package com.daldadex.iti.features.signupcontingency

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Injects the form as the app component's SignupContingencyModule does, over a repository that answers [answer]. */
class SignupContingencyTestApplication : Application(), HasAndroidInjector {
    var answer: Single<SignupContingencyFormLeadResponse> = Single.just(SignupContingencyFormLeadResponse())
    val leads = mutableListOf<Pair<String?, String>>()

    private val repository = object : SignupContingencyRepository {
        override fun getToggle(): Single<SignupContingencyToggleResponse> = Single.never()
        override fun sendFormLead(email: String?, cellPhone: String): Single<SignupContingencyFormLeadResponse> {
            leads += email to cellPhone
            return answer
        }
    }

    private val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, method, _ ->
        if (method.name == "linkIntent") Intent("link.screen") else null
    } as ModularizationRouter

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is SignupContingencyFormActivity) {
            val module = SignupContingencyModule()
            SignupContingencyFormActivity_MembersInjector.injectViewModel(
                activity, module.providesSignupContingencyFormViewModel(module.providesSignupFormLeadUseCase(repository))
            )
            SignupContingencyFormActivity_MembersInjector.injectSystemErrorDialog(activity, SystemErrorDialog())
            SignupContingencyFormActivity_MembersInjector.injectRouter(activity, router)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SignupContingencyTestApplication::class)
class SignupContingencyScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as SignupContingencyTestApplication

    private fun startForm() = Robolectric.buildActivity(SignupContingencyFormActivity::class.java).setup().get()

    @Test
    fun `the warning screen opens the form or goes back`() {
        val screen = Robolectric.buildActivity(SignupContingencyWarningActivity::class.java).setup().get()

        assertTrue(screen.findViewById<TextView>(R.id.tvSignupContingencyWarningTitle).isAccessibilityHeading)
        screen.findViewById<Button>(R.id.btSignupContingencyWarningContinue).performClick()
        assertEquals(SignupContingencyFormActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        screen.findViewById<Button>(R.id.btSignupContingencyWarningCancel).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the form takes a valid e-mail and a whole masked phone, sends the lead and opens the success screen`() {
        val screen = startForm()
        val email = screen.findViewById<EditText>(R.id.etSignupContingencyFormEmail)
        val phone = screen.findViewById<EditText>(R.id.etSignupContingencyFormPhone)
        val continueButton = screen.findViewById<Button>(R.id.btSignupContingencyFormContinue)

        email.setText("ana@example.com")
        assertTrue(continueButton.isEnabled)
        phone.setText("1191234")
        assertFalse(continueButton.isEnabled)
        phone.setText("11912345678")
        assertEquals("(11) 91234-5678", phone.text.toString())
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Pair<String?, String>>("ana@example.com" to "(11) 91234-5678"), app.leads)
        assertEquals(SignupContingencySuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        screen.findViewById<Button>(R.id.btSignupContingencyFormLink).performClick()
        assertEquals("link.screen", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `a lead lost to a DNS failure shows the error dialog, any other failure still opens success`() {
        app.answer = Single.error(UnknownHostException("offline"))
        val screen = startForm()
        screen.findViewById<EditText>(R.id.etSignupContingencyFormPhone).setText("11912345678")
        screen.findViewById<Button>(R.id.btSignupContingencyFormContinue).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(screen.supportFragmentManager.findFragmentByTag(screen.localClassName) is SystemErrorDialog)
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        app.answer = Single.error(IOException("500"))
        screen.findViewById<Button>(R.id.btSignupContingencyFormContinue).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SignupContingencySuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
