package com.daldadex.iti.features.creditcard

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.features.creditcard.analytics.cancellation.CancellationTracker
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity_MembersInjector
import com.elrerix.itiradiogroup.ItiRadioGroup
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@RunWith(RobolectricTestRunner::class)
@Config(application = CreditCardScreensTestApplication::class)
class CreditCardCancellationScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as CreditCardScreensTestApplication

    @Before
    fun setUp() {
        // Repository work runs on the main looper after the screen has shown its loading state.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { Handler(Looper.getMainLooper()).post(it) } }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app.inject = { screen ->
            when (screen) {
                is CreditCardCancellationReasonsActivity -> {
                    CreditCardCancellationReasonsActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardCancellationReasonsActivity_MembersInjector.injectTracker(screen, app.tracker)
                }
                is CreditCardEmailConfirmationActivity -> {
                    CreditCardEmailConfirmationActivity_MembersInjector.injectRouter(screen, app.router)
                    CreditCardEmailConfirmationActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardEmailConfirmationActivity_MembersInjector.injectTracker(screen, CancellationTracker())
                }
                is CreditCardCancellationActivity -> {
                    CreditCardCancellationActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardCancellationActivity_MembersInjector.injectViewModel(screen, app.build())
                }
                is CreditCardCancellationSuccessActivity -> {
                    CreditCardCancellationSuccessActivity_MembersInjector.injectRouter(screen, app.router)
                    CreditCardCancellationSuccessActivity_MembersInjector.injectTracker(screen, app.tracker)
                }
            }
        }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody()))

    @Test
    fun `the reasons screen lists the server's reasons, keeps the one picked and goes on to the email confirmation`() {
        app.remote["getCancellationReasons"] = { Single.just(listOf(CancellationReason(1, "Too expensive"), CancellationReason(2, "Other card"))) }
        var saved: CancellationReason? = null
        app.local["saveCancellationReason"] = { args -> saved = args[0] as CancellationReason; Completable.complete() }

        val screen = Robolectric.buildActivity(CreditCardCancellationReasonsActivity::class.java).setup().get()
        val group = screen.findViewById<ItiRadioGroup>(R.id.rgCancellationReasons)
        val continueButton = screen.findViewById<LoadingButton>(R.id.btCancellationReasonsContinue).btWithLoading
        assertFalse(continueButton.isEnabled)
        idle()

        assertEquals(listOf("Too expensive", "Other card"), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })

        group.check(2)
        assertEquals(CancellationReason(2, "Other card"), saved)
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        idle()
        assertEquals(CreditCardEmailConfirmationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `reasons that fail to load leave continue off and the group's retry asks the server again`() {
        var asked = 0
        app.remote["getCancellationReasons"] = { asked++; Single.error<List<CancellationReason>>(httpError(500)) }

        val screen = Robolectric.buildActivity(CreditCardCancellationReasonsActivity::class.java).setup().get()
        idle()
        val group = screen.findViewById<ItiRadioGroup>(R.id.rgCancellationReasons)
        assertFalse(screen.findViewById<LoadingButton>(R.id.btCancellationReasonsContinue).btWithLoading.isEnabled)

        app.remote["getCancellationReasons"] = { asked++; Single.just(listOf(CancellationReason(1, "Too expensive"))) }
        (group.getChildAt(0) as Button).performClick()
        idle()

        assertEquals(2, asked)
        assertEquals("Too expensive", (group.getChildAt(0) as RadioButton).text.toString())
    }

    @Test
    fun `the email confirmation shows the customer's email and its button opens the cancellation`() {
        app.remote["getUserEmail"] = { Single.just(UserEmailResponse().apply { email = "ana@mail.com" }) }

        val screen = Robolectric.buildActivity(CreditCardEmailConfirmationActivity::class.java).setup().get()
        idle()
        val confirm = screen.findViewById<LoadingButton>(R.id.btEmailConfirmation).btWithLoading

        assertEquals("ana@mail.com", screen.findViewById<TextView>(R.id.tvEmailConfirmation).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.errorViewEmailConfirmation).visibility)
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        idle()
        assertEquals(CreditCardCancellationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `a failed email shows the error view and keeps the button off`() {
        app.remote["getUserEmail"] = { Single.error<UserEmailResponse>(IllegalStateException("broken")) }

        val screen = Robolectric.buildActivity(CreditCardEmailConfirmationActivity::class.java).setup().get()
        idle()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.errorViewEmailConfirmation).visibility)
        assertFalse(screen.findViewById<LoadingButton>(R.id.btEmailConfirmation).btWithLoading.isEnabled)
    }

    @Test
    fun `confirming authenticates, cancels the card with the kept reason and opens the success screen`() {
        val reason = CancellationReason(2, "Other card")
        app.local["getCancellationReason"] = { Single.just(reason) }
        app.remote["authenticateCancellation"] = { Single.just(Any()) }
        var cancelled: CancellationReason? = null
        app.remote["cancelAccount"] = { args -> cancelled = args[0] as CancellationReason; Single.just(Any()) }

        val screen = Robolectric.buildActivity(CreditCardCancellationActivity::class.java).setup().get()
        screen.findViewById<Button>(R.id.btnConfirmation).performClick()
        idle()

        assertEquals(reason, cancelled)
        assertEquals(CreditCardCancellationSuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `a business refusal of the cancellation still ends on the success screen`() {
        app.local["getCancellationReason"] = { Single.just(CancellationReason(1, "Too expensive")) }
        app.remote["authenticateCancellation"] = { Single.just(Any()) }
        app.remote["cancelAccount"] = { Single.error<Any>(httpError(422)) }

        val screen = Robolectric.buildActivity(CreditCardCancellationActivity::class.java).setup().get()
        screen.findViewById<Button>(R.id.btnConfirmation).performClick()
        idle()

        assertEquals(CreditCardCancellationSuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.findViewById<Button>(R.id.btnConfirmation).isEnabled)
    }

    @Test
    fun `the success screen's button leaves the feature for the app's home`() {
        val screen = Robolectric.buildActivity(CreditCardCancellationSuccessActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btCancellationSuccess).performClick()
        idle()

        assertEquals("getHomeIntent", shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }
}
