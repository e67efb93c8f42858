/*
 * Checks that each of the four card password screens, built on the app graph with a card id extra
 * and taken through create(), fails with a linkage error raised inside that screen's own generated
 * subcomponent. The loop builds every screen the same way and catches the error. It then walks the
 * error's full cause chain to find the subcomponent frame.
 */
package com.daldadex.iti.features.prepaid

import android.content.Intent
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The card password screens, started through the app's component: each view model's use cases are built on
 * the middleware repository (UnifiedDataModule.providePrepaidRepository), whose service stops at sdk-core's
 * TLS pin inside the injection.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidPasswordScreensTest {

    /**
     * tearDown reads this on every test, so a graph is built and then shut down even by a test
     * that fails before using it.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the password creation, confirmation, card loading and show-password screens stop in their injection at the TLS pin`() {
        for (type in listOf(PrepaidPasswordCreationActivity::class.java, PrepaidPasswordConfirmationActivity::class.java,
            PrepaidCreateCardLoadingActivity::class.java, PrepaidShowPasswordCardActivity::class.java)) {
            // Every screen gets the same card id 7 under the PrepaidCardId extra, so each has a
            // card id on hand when it is created.
            val screen = graph.onGraph(Robolectric.buildActivity(type, Intent(graph.application, type).putExtra("PrepaidCardId", 7L)))

            // assertThrows fails the test if create() returns normally. It returns the caught
            // error when that error is a LinkageError or one of its subclasses.
            val stop = assertThrows(LinkageError::class.java) { screen.create() }

            assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
            // Gathers the class names of every frame of the error and of each of its causes, so a
            // subcomponent frame found only in a cause still counts.
            val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
            // The failure message names the screen. The expected class is the component's nested
            // subcomponent for that screen, for example
            // DaggerAppComponent$PrepaidPasswordCreationActivitySubcomponentImpl.
            assertTrue(type.simpleName, trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${type.simpleName}SubcomponentImpl"))
        }
    }
}
