/*
 * Registers the session, routes, build info, toggles, API, repository, use cases and view model in
 * one KoinApplication kept in koinApp, where callers resolve them.
 */
package br.com.daldadex.iti.recallfaces.di

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.data.repository.AuthenticatorClientRepository
import br.com.daldadex.iti.recallfaces.domain.usecase.ApiRecallFacesUseCases
import br.com.daldadex.iti.recallfaces.domain.usecase.AuthenticatorUseCases
import br.com.daldadex.iti.recallfaces.domain.usecase.authenticator.CheckRiskUseCase
import br.com.daldadex.iti.recallfaces.init.RecallFacesParams
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The feature's own Koin container, built from the params RecallFaces.initialize is given. */
object RecallFacesKoinContext {

    /**
     * Reading it before configure throws UninitializedPropertyAccessException, and calling
     * configure again replaces the container and its singletons.
     */
    lateinit var koinApp: KoinApplication

    fun configure(params: RecallFacesParams) {
        val feature = module {
            single { params.session }
            single { params.routes }
            single { params.channelBuildInfo }
            // One shared scope on the IO dispatcher, where SupervisorJob keeps a failing child
            // from cancelling the others.
            single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
            // A factory, so each lookup reads the toggle again instead of keeping the first
            // answer; the qualifier is the toggle key itself.
            factory(named(FACE_RECALL_ENABLED)) { params.featureToggle.isEnabled(FACE_RECALL_ENABLED) }
            factory(named(FACE_RECALL_ENABLED_ANDROID)) { params.featureToggle.isEnabled(FACE_RECALL_ENABLED_ANDROID) }
            single { params.apiBuilder.createService(RecallFacesApi::class) }
            // get() resolves by type, here the RecallFacesApi and the session registered above.
            single { AuthenticatorClientRepository(get(), get()) }
            single { CheckRiskUseCase(get()) }
            single { AuthenticatorUseCases(get(), get()) }
            single { ApiRecallFacesUseCases(get()) }
            viewModel { RecallFacesViewModel(params.application, get(), get(), get()) }
        }
        // koinApplication builds the container without starting global Koin, so its definitions
        // stay apart from the app's.
        koinApp = koinApplication {
            androidContext(params.application)
            modules(feature)
        }
    }

    private const val FACE_RECALL_ENABLED = "feat_face_recall_enabled"
    private const val FACE_RECALL_ENABLED_ANDROID = "feat_face_recall_enabled_android"
}
