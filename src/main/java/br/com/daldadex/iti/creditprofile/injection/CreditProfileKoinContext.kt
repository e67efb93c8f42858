/*
 * Holds a standalone Koin application, kept apart from any global Koin, which start builds from
 * the host's CreditProfileParams and getKoin hands out. start closes any previous container before
 * building the new one, so later lookups get fresh singles built from the new params. Remote
 * services come from params.apiBuilder. Remote sources, repositories, use cases and trackers are
 * wired by constructor get() calls, which this module resolves by type. View models come from
 * ViewModelsModule in the same application. Calling getKoin before any start throws an
 * IllegalStateException.
 */
package br.com.daldadex.iti.creditprofile.injection

import br.com.daldadex.iti.creditprofile.features.profilestimulus.data.repositories.remote.ProfileStimulusRemoteSource
import br.com.daldadex.iti.creditprofile.features.profilestimulus.data.repositories.remote.ProfileStimulusRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.remote.ProfileStimulusRepository
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.usecases.GetCreditProfileUseCase
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.usecases.GetNotifyFlowCreditProfileUseCase
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.tracker.ProfileStimulusTracker
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.ProfileStimulusApi
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.ProfileStimulusRemoteSourceImpl
import br.com.daldadex.iti.creditprofile.features.stimulusaction.data.repositories.StimulusActionLocalRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.repositories.StimulusActionLocalRepository
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.usecase.GetStimulusActionViewDataUseCase
import br.com.daldadex.iti.creditprofile.features.stimulusaction.tracker.StimulusActionTracker
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.data.repositories.StimulusFinishLocalRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.repositories.StimulusFinishLocalRepository
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.usecase.GetStimulusFinishViewDataUseCase
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.tracker.StimulusFinishTracker
import br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.local.StimulusHubLocalRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.remote.StimulusHubRemoteSource
import br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.remote.StimulusHubRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.local.StimulusHubLocalRepository
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.remote.StimulusHubRepository
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases.GetNotifyFlowHubCreditProfileUseCase
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases.GetStimulusHub
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases.SaveStimulusAction
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.tracker.StimulusHubTracker
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.StimulusHubApi
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.StimulusHubRemoteSourceImpl
import br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories.TemplateStimulusLocalRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories.TemplateStimulusRemoteSource
import br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories.TemplateStimulusRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories.TemplateStimulusLocalRepository
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories.TemplateStimulusRepository
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.usecases.GetTemplateStimulus
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.usecases.SaveStimulusFinishUseCase
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.TemplateStimulusApi
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.TemplateStimulusRemoteSourceImpl
import br.com.daldadex.iti.creditprofile.features.templatestimulus.tracker.TemplateStimulusTracker
import br.com.daldadex.iti.creditprofile.features.updateincome.data.PostUpdateIncomeRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.updateincome.data.UpdateIncomeRemoteSource
import br.com.daldadex.iti.creditprofile.features.updateincome.data.UpdateIncomeRepositoryImpl
import br.com.daldadex.iti.creditprofile.features.updateincome.domain.PostUpdateIncomeRepository
import br.com.daldadex.iti.creditprofile.features.updateincome.domain.UpdateIncomeRepository
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.UpdateIncomeApi
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.UpdateIncomeRemoteSourceImpl
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileParams
import br.com.daldadex.iti.creditprofile.injection.modules.ViewModelsModule
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRouteImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the app's params, the services built by its api builder, the
 * repositories, use cases, trackers, routes and view models. A new start replaces it.
 */
object CreditProfileKoinContext {

    /**
     * Null until the first start. Only start assigns it, and each call replaces the previous
     * container.
     */
    private var koinApplication: KoinApplication? = null

    /**
     * Each call builds a new module whose definitions capture this params. A container built
     * earlier never sees the new values.
     */
    fun start(params: CreditProfileParams) {
        // Closing first releases the old container's instances. Lookups made through getKoin
        // afterwards reach the new container, but objects already injected keep instances from the
        // old one.
        koinApplication?.close()
        val featureModule = module {
            // Singles are built lazily, on their first lookup, and always from the params of the
            // start that created this module.
            single { params.externalRoutes }
            single { params.analytics }
            // Any get() in this container that asks for a CoroutineDispatcher receives
            // Dispatchers.IO.
            single<CoroutineDispatcher> { Dispatchers.IO }
            single<CreditProfileRoute> { CreditProfileRouteImpl() }

            // The host's apiBuilder turns each API interface into a service once per container, on
            // first lookup.
            single { params.apiBuilder.createService(ProfileStimulusApi::class) }
            single { params.apiBuilder.createService(StimulusHubApi::class) }
            single { params.apiBuilder.createService(TemplateStimulusApi::class) }
            single { params.apiBuilder.createService(UpdateIncomeApi::class) }

            // Bound under the interface type given as the type argument, because Koin matches
            // get() by that type. Without the type argument, a lookup for the interface would not
            // find the implementation.
            single<ProfileStimulusRemoteSource> { ProfileStimulusRemoteSourceImpl(get()) }
            single<StimulusHubRemoteSource> { StimulusHubRemoteSourceImpl(get()) }
            single<TemplateStimulusRemoteSource> { TemplateStimulusRemoteSourceImpl(get()) }
            single<UpdateIncomeRemoteSource> { UpdateIncomeRemoteSourceImpl(get()) }

            // Repositories are singles, so every use case built in one container shares the same
            // instance.
            single<ProfileStimulusRepository> { ProfileStimulusRepositoryImpl(get()) }
            single<StimulusHubRepository> { StimulusHubRepositoryImpl(get()) }
            single<TemplateStimulusRepository> { TemplateStimulusRepositoryImpl(get()) }
            single<UpdateIncomeRepository> { UpdateIncomeRepositoryImpl(get()) }
            single<PostUpdateIncomeRepository> { PostUpdateIncomeRepositoryImpl(get()) }
            // The four local repositories all receive the same params.sharedPreferences instance.
            single<StimulusHubLocalRepository> { StimulusHubLocalRepositoryImpl(params.sharedPreferences) }
            single<StimulusActionLocalRepository> { StimulusActionLocalRepositoryImpl(params.sharedPreferences) }
            single<TemplateStimulusLocalRepository> { TemplateStimulusLocalRepositoryImpl(params.sharedPreferences) }
            single<StimulusFinishLocalRepository> { StimulusFinishLocalRepositoryImpl(params.sharedPreferences) }

            // Use cases and trackers are factories, so each lookup builds a new instance, while
            // the singles they depend on stay shared.
            factory { GetCreditProfileUseCase(get(), get()) }
            factory { GetNotifyFlowCreditProfileUseCase(get(), get()) }
            factory { GetStimulusHub(get(), get()) }
            factory { GetNotifyFlowHubCreditProfileUseCase(get(), get()) }
            factory { SaveStimulusAction(get()) }
            factory { GetTemplateStimulus(get(), get()) }
            factory { SaveStimulusFinishUseCase(get()) }
            factory { GetStimulusFinishViewDataUseCase(get()) }
            factory { GetStimulusActionViewDataUseCase(get()) }

            // TemplateStimulusTracker's get() needs a CreditProfileAnalytics binding in this
            // container, and params.analytics is the only analytics single registered here.
            factory { ProfileStimulusTracker(get()) }
            factory { StimulusHubTracker(get()) }
            factory { TemplateStimulusTracker(get()) }
            factory { StimulusFinishTracker(get()) }
            factory { StimulusActionTracker(get()) }
        }
        // koinApplication, unlike startKoin, registers no global instance, so only lookups that go
        // through getKoin here see these definitions.
        koinApplication = koinApplication {
            // Gives definitions in this container access to the host's Application as the Android
            // context.
            androidContext(params.application)
            // TemplateStimulusViewModel needs GetTemplateStimulus and SaveStimulusFinishUseCase,
            // which only featureModule provides, so both lists must live in this one application.
            modules(listOf(featureModule) + ViewModelsModule().getModules())
        }
    }

    /**
     * checkNotNull throws IllegalStateException with this message when start has never run;
     * otherwise it returns the latest container's Koin.
     */
    fun getKoin(): Koin =
        checkNotNull(koinApplication) { "CreditProfileApp.init was not called" }.koin
}
