/*
 * Wires a caller-supplied analytics object and six tracker interfaces into one Koin module. The
 * analytics instance enters through the constructor and is registered as a definition. Each
 * tracker definition resolves its constructor argument with get() from the same container, and
 * getModules hands the module over for loading.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutTrackerImpl
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion.CompletionTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion.CompletionTrackerImpl
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials.CredentialsTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials.CredentialsTrackerImpl
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.message.MessageTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.message.MessageTrackerImpl
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.ReviewTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.ReviewTrackerImpl
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.errorreview.ReviewErrorTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.errorreview.ReviewErrorTrackerImpl

import org.koin.core.module.Module
import org.koin.dsl.module

class TrackerModule(private val analytics: PaymentCheckoutAnalytics) {

    // Every tracker is a singleton built on top of the analytics instance passed in.
    private val koinModule = module {
        // Registering the constructor argument here lets the get() calls below resolve it without
        // another loaded module providing it.
        single { analytics }

        // The type argument binds each definition to its interface, so consumers must request the
        // interface; asking Koin for the Impl class would not match.
        single<PaymentCheckoutTracker> {
            // Koin builds a single lazily on first request, then reuses that one instance.
            PaymentCheckoutTrackerImpl(
                get()
            )
        }

        single<CredentialsTracker> {
            CredentialsTrackerImpl(
                get()
            )
        }

        single<ReviewTracker> {
            ReviewTrackerImpl(
                get()
            )
        }

        single<MessageTracker> {
            MessageTrackerImpl(
                get()
            )
        }

        single<ReviewErrorTracker> {
            ReviewErrorTrackerImpl(
                get()
            )
        }

        single<CompletionTracker> {
            CompletionTrackerImpl(
                get()
            )
        }
    }

    /**
     * The module is built once per TrackerModule, so every call wraps that same instance in a new
     * list.
     */
    fun getModules(): List<Module> {
        return listOf(koinModule)
    }
}
