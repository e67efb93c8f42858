/*
 * Builds the local repository and two use-case modules through their generated factory classes,
 * wiring each factory with providers the way the dependency component would, instead of calling
 * the modules directly. One test drives the automatic-access view model and checks that its switch
 * is written to the device store. The other test expects the QR code link v2 flag provider to
 * throw.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesLocalRepositoryFactory
import br.com.daldadex.it.di.module.RepositoryModule_ProvidesSecureSharedPreferencesFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The use-case modules as the component builds them through their factories. */
@RunWith(RobolectricTestRunner::class)
class UseCaseModulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val repositories = RepositoryModule()
    /**
     * The context and Gson are passed as lazy providers, and the local repository is a provider as
     * well. Calling get() on it later yields the store that the view model below writes to.
     */
    private val local = RepositoryModule_ProvidesLocalRepositoryFactory.create(
        repositories, { context },
        RepositoryModule_ProvidesSecureSharedPreferencesFactory.create(repositories, { context }, { repositories.provideGson() })
    )

    @Test
    fun securityMenuAutomaticAccessSwitchIsKeptOnTheDevice() {
        val module = AutomaticAccessModule()
        val viewModel = AutomaticAccessModule_ProvidesViewModelFactory.create(
            module, AutomaticAccessModule_ProvidesUseCaseFactory.create(module, local)
        ).get()

        // The switch is turned on and read back through the view model. It is then turned off and
        // read straight from the repository, which shows that both go through the same stored
        // value.
        viewModel.setAutomaticAccess(true)
        assertTrue(viewModel.isAutomaticAccess())
        viewModel.setAutomaticAccess(false)
        assertFalse(local.get().getAutomaticAccess())
    }

    @Test
    fun qrCodeLinkV2SwitchStopsAtItsHiddenToggleName() {
        // The test expects building the flag to throw ArrayIndexOutOfBoundsException, without any
        // toggle setup, rather than return a value.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory.create(QrCodeModule()).get()
        }
    }
}
