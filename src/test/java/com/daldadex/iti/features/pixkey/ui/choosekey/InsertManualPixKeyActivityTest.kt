package com.daldadex.iti.features.pixkey.ui.choosekey

import android.content.Intent
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.di.UnifiedDataModule
import com.daldadex.iti.features.pixkey.di.PixKeyModule
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteCarouselItem
import com.daldadex.iti.flows.paymentconfirmation.PaymentConfirmationTestServer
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

/**
 * The manual Pix key screen is injected by the app's component, whose Pix key repository builds its protected
 * services over sdk-core, which stops at its TLS pin table (empty data). Below the screen, its view models as
 * PixKeyModule provides them, over the app's repository (UnifiedDataModule) on MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class InsertManualPixKeyActivityTest {

    private val graph = lazy { AppGraph() }
    private val server = PaymentConfirmationTestServer()
    private val module = PixKeyModule.PixProvidingModule()
    private val repository = UnifiedDataModule.providePixKeyRepository(
        server.apiBuilder, AvailableTransferOptionMapper(), PixLimitsMapper(), RuntimeEnvironment.getApplication()
    )

    @After
    fun tearDown() {
        if (graph.isInitialized()) graph.value.shutdown()
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun screenInjectionThroughTheComponentStopsAtTheTlsPinTable() {
        val context = RuntimeEnvironment.getApplication()
        val screen = graph.value.onGraph(Robolectric.buildActivity(InsertManualPixKeyActivity::class.java, Intent(context, InsertManualPixKeyActivity::class.java)))

        val stop = assertThrows(LinkageError::class.java) { screen.setup() }

        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$InsertManualPixKeyActivitySubcomponentImpl"))
        assertTrue(trace.any { it.startsWith("pelnevio.TlsConfigurer") || it.endsWith("ClientConfigurator") })
    }

    @Test
    fun carouselEnablesTheKeyTypesTheBackendAllows() {
        server.answer(200, """{"email":{"enabled":true},"phone":{"enabled":false},"document":{"enabled":false},"evp":{"enabled":true},"agconta":{"enabled":false}}""")
        val viewModel = module.providesTransferInfiniteCarouselViewModel(PixAvailableTransactionUseCase(repository))

        viewModel.loadKeyTypes()
        waitFor { viewModel.getState().value is StateSuccess<*> }

        @Suppress("UNCHECKED_CAST")
        val items = (viewModel.getState().value as StateSuccess<List<InfiniteCarouselItem>>).data
        assertEquals(listOf("email", "random"), items.filter { it.enabled }.map { it.key })
        assertEquals("/pix/keys/transfer-options", server.server.takeRequest().path)
    }

    @Test
    fun typedEmailKeyIsLookedUpTrimmedInLowerCase() {
        server.answer(200, """{"key_name":"maria@example.com","owner":{"name":"Maria"},"key_type":"EMAIL","is_ispb_iti":false}""")
        val viewModel = manualKeyViewModel()

        viewModel.onKeyEntered(" Maria@Example.com ", "email")
        waitFor { viewModel.getState().value is StateSuccess<*> }

        @Suppress("UNCHECKED_CAST")
        val key = (viewModel.getState().value as StateSuccess<PixKeyBO>).data
        assertEquals("Maria", key.owner?.name)
        val lookup = server.server.takeRequest()
        assertEquals("/pix/keys/validate", lookup.path)
        assertEquals("""{"key":"maria@example.com"}""", lookup.body.readUtf8())
    }

    @Test
    fun unknownKeyGivesTheErrorState() {
        server.answer(404, "{}")
        val viewModel = manualKeyViewModel()

        viewModel.onKeyEntered("(11) 98765-4321", "cellphone")
        waitFor { viewModel.getState().value is StateError<*> }

        assertTrue(viewModel.getState().value is StateError<*>)
        assertEquals("""{"key":"+11987654321"}""", server.server.takeRequest().body.readUtf8())
    }

    private fun manualKeyViewModel() = module.providerTransferPixInputKeyManualViewModel(
        module.providesPixKeyValidateUseCase(repository), module.providesPixAgencyAccountEnabled(),
        module.providesDDIProvider(RuntimeEnvironment.getApplication())
    )
}
