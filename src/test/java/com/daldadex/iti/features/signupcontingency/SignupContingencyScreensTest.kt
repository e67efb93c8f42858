/*
 * Drives the signup contingency screens through the app's test graph and, separately, drives the
 * form's view model built by hand against the graph's local server. The warning screen test clicks
 * its two buttons. The form test expects creating the activity through the graph to throw a
 * LinkageError whose causes pass through that activity's Dagger subcomponent. The last test
 * rebuilds the chain the modules provide (Retrofit service, repository, use case, view model), so
 * the network path is still exercised below the screen.
 */
package com.daldadex.iti.features.signupcontingency

import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.data.datasource.LocalPushDataSource
import com.daldadex.iti.di.UnifiedDataModule
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SignupContingencyScreensTest {

    /**
     * Created on first use. tearDown calls shutdown on it after every test, which also creates it
     * in a test that never used it.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the warning screen opens the form or goes back`() {
        val screen = graph.onGraph(Robolectric.buildActivity(SignupContingencyWarningActivity::class.java)).setup().get()

        assertTrue(screen.findViewById<TextView>(R.id.tvSignupContingencyWarningTitle).isAccessibilityHeading)
        screen.findViewById<Button>(R.id.btSignupContingencyWarningContinue).performClick()
        // nextStartedActivity pops the recorded intent, so this checks only the start caused by
        // the continue click.
        assertEquals(SignupContingencyFormActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        screen.findViewById<Button>(R.id.btSignupContingencyWarningCancel).performClick()
        // Cancel is expected to finish the screen rather than start anything.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the form's injection stops where the signup contingency service meets sdk-core's TLS pin table`() {
        // Only create() is run, not setup(), so the LinkageError is expected during creation
        // itself.
        val stop = assertThrows(LinkageError::class.java) { graph.onGraph(Robolectric.buildActivity(SignupContingencyFormActivity::class.java)).create() }

        // A static initializer that throws surfaces first as ExceptionInInitializerError. Later
        // loads of the same class surface as NoClassDefFoundError. Either is accepted, whichever
        // this run meets first.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        // Flattens the stack frames of the whole cause chain into class names, so the subcomponent
        // is found whichever wrapped exception carries it.
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$SignupContingencyFormActivitySubcomponentImpl"))
    }

    @Test
    fun `below the form the view model sends the lead to the server and posts its answer or its failure`() {
        // A ServiceApiBuilder that points every Retrofit service at the graph's local server, with
        // Gson and RxJava2 adapters, in place of the app's own builder.
        val builder = object : ServiceApiBuilder {
            override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(graph.server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type.java)
        }
        val context = RuntimeEnvironment.getApplication()
        val repository = UnifiedDataModule.provideRepository(
            UnifiedDataModule.provideRemoteAwsSignupContingencyDataSource(builder, context), LocalDeviceDataSource(context), LocalPushDataSource(context)
        )
        val module = SignupContingencyModule()
        val viewModel = module.providesSignupContingencyFormViewModel(module.providesSignupFormLeadUseCase(repository))
        // Two answers are queued in order: the first submit gets 200 and the second gets 500.
        graph.answer(200, "{}")
        graph.answer(500, "{}")

        viewModel.submitLead("ana@example.com", "(11) 91234-5678")
        ShadowLooper.idleMainLooper()

        val lead = graph.server.takeRequest()
        assertEquals("/signup/contingency/lead", lead.path)
        // The body carries the phone exactly as typed, formatting included, under the cell_phone
        // key.
        assertEquals("""{"email":"ana@example.com","cell_phone":"(11) 91234-5678"}""", lead.body.readUtf8())
        assertTrue(viewModel.responseLiveData.value is StateSuccess)

        // This second submit consumes the queued 500, and the LiveData is expected to switch to
        // StateError.
        viewModel.submitLead(null, "(11) 91234-5678")
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.responseLiveData.value is StateError)
    }
}
