/*
 * Sends each analytics event to Firebase Analytics and then to CustomLogger. The parameter map is
 * turned into a Bundle separately for each of the two calls. The only state kept is the injected
 * FirebaseAnalytics instance.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

import androidx.core.os.bundleOf

import br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository.IFirebaseRepository
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.CustomLogger

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseRepository(private val firebaseAnalytics: FirebaseAnalytics) :
    IFirebaseRepository {

    override fun logEvent(eventName: String, paramsMap: Map<String, Any?>) {
        // bundleOf makes one Bundle key per map entry; a value type a Bundle cannot hold makes it
        // throw before Firebase receives anything.
        firebaseAnalytics.logEvent(
            eventName,
            bundleOf(*paramsMap.toList().toTypedArray())
        )

        CustomLogger.logEvent(eventName, bundleOf(*paramsMap.toList().toTypedArray()))
    }
}
