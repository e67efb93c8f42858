/*
 * Builds a Koin container of the delete account feature's own: koinApplication creates it without
 * starting global Koin, and DeleteAccountKoinComponent makes the screens resolve from koinApp. The
 * app's objects are singletons, the API comes from its Retrofit, and use cases and providers are
 * factories.
 */
package br.com.daldadex.iti.deleteaccount.di

import android.content.Context
import br.com.daldadex.iti.deleteaccount.data.DeleteAccountApi
import br.com.daldadex.iti.deleteaccount.domain.usecase.CancellationAccountUseCase
import br.com.daldadex.iti.deleteaccount.domain.usecase.CancellationVerificationUseCase
import br.com.daldadex.iti.deleteaccount.domain.usecase.HasConsentAcquireUseCase
import br.com.daldadex.iti.deleteaccount.domain.usecase.SetAcquiringConsentUseCase
import br.com.daldadex.iti.deleteaccount.presentation.reasons.AccountCancellationReasonViewModel
import br.com.daldadex.iti.deleteaccount.presentation.redirection.DeleteAccountRedirectionViewModel
import br.com.daldadex.iti.deleteaccount.provider.DateProvider
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import br.com.daldadex.iti.deleteaccount.provider.TextProvider
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountAnalytics
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Entry of the delete account feature: the app starts it once with its configured Retrofit (base URL
 * and session), its router, analytics and session, and whether cancelling is enabled; then it opens
 * DeleteAccountRedirectionActivity. A new call replaces the feature's container.
 */
object DeleteAccountKoinContext {

    /**
     * Reading it before initialize throws UninitializedPropertyAccessException; the private setter
     * leaves initialize as its only writer.
     */
    lateinit var koinApp: KoinApplication
        private set

    fun initialize(
        context: Context,
        retrofit: Retrofit,
        router: DeleteAccountRouter,
        analytics: DeleteAccountAnalytics,
        sessionProvider: DeleteAccountSessionProvider,
        isCancellationEnabled: () -> Boolean,
    ) {
        // Closing the old container first releases its instances, so a second call starts from
        // scratch and no earlier singleton is reused.
        if (::koinApp.isInitialized) koinApp.close()
        koinApp = koinApplication {
            androidContext(context)
            modules(module {
                // The API proxy is created on the first request, then shared by this container.
                single { retrofit.create(DeleteAccountApi::class.java) }
                single { router }
                single { analytics }
                single { sessionProvider }
                // Factories build a new instance on every get, so no state carries from one
                // request to the next.
                factory { DeleteAccountTracker(get()) }
                factory { TextProvider(get()) }
                factory { DateProvider() }
                // The lambda itself is kept, not its result, so the flag is read again each time
                // canCancel is called.
                factory { CancellationVerificationUseCase(get(), isCancellationEnabled) }
                // The three get() calls resolve by type: the Context from androidContext, the
                // session provider, and a new DateProvider.
                factory { HasConsentAcquireUseCase(get(), get(), get()) }
                factory { SetAcquiringConsentUseCase(get(), get(), get()) }
                factory { CancellationAccountUseCase(get(), get()) }
                // Its five dependencies resolve by constructor type from this module.
                viewModel { DeleteAccountRedirectionViewModel(get(), get(), get(), get(), get()) }
                viewModel { AccountCancellationReasonViewModel(get()) }
            })
        }
    }
}
