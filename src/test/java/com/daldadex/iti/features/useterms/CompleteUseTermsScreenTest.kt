/*
 * Covers the complete use terms screen in two ways. Created through the app graph, the screen is
 * expected to throw a LinkageError from within its Dagger subcomponent. Built by hand from
 * UseTermsModule and UnifiedDataModule, with a Retrofit builder aimed at the graph's server, its
 * view model is expected to fetch the SCR terms and post them decoded. The two tests share only
 * the graph and the application context.
 */
package com.daldadex.iti.features.useterms

import android.content.Intent
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.di.UnifiedDataModule
import com.daldadex.iti.features.useterms.di.UseTermsModule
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
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class CompleteUseTermsScreenTest {

    private val graph by lazy { AppGraph() }
    /**
     * The application context, read when the test instance is built. It is used for the intent and
     * for both repositories.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the screen's injection stops where the terms service meets sdk-core's TLS pin table`() {
        val intent = Intent(context, CompleteUseTermsActivity::class.java).putExtra("", "KEY_SCR_TERMS")
        val screen = graph.onGraph(Robolectric.buildActivity(CompleteUseTermsActivity::class.java, intent))

        // The error is expected in create(), not in buildActivity.
        val stop = assertThrows(LinkageError::class.java) { screen.create() }

        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$CompleteUseTermsActivitySubcomponentImpl"))
    }

    @Test
    fun `below the screen the view model asks the server for the SCR terms and shows them decoded`() {
        // Points every Retrofit service at the graph's local server, with Gson and RxJava2
        // adapters.
        val builder = object : ServiceApiBuilder {
            override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(graph.server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type.java)
        }
        val module = UseTermsModule.ProvidingModule()
        // Each use case gets its own repository, and both repositories come from the same builder,
        // so both services reach the graph's server.
        val viewModel = module.provideUseTermsViewModel(
            module.provideGetCompleteUseTermsUseCase(UnifiedDataModule.provideUseTermsRepository(builder, context)),
            module.provideGetScrTermsUseCase(UnifiedDataModule.provideScrTermsRepository(builder, context))
        )
        // The server answers with a Base64 encodedTerms field, and the view model is expected to
        // post the decoded markup asserted below.
        graph.answer(200, """{"encodedTerms":"PHA+U0NSPC9wPg=="}""")

        // getScrTerms returns the LiveData itself, which is read after the main looper is drained.
        val terms = viewModel.getScrTerms()
        ShadowLooper.idleMainLooper()

        // The SCR terms endpoint must be the first request the server received.
        assertEquals("/terms/scr", graph.server.takeRequest().path)
        assertEquals("<p>SCR</p>", (terms.value as StateSuccess).data)
    }
}
