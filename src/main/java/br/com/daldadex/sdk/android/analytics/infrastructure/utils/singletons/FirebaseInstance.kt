/*
 * Supplies the SDK's FirebaseAnalytics instance, returning the held field when it is set and
 * otherwise obtaining one from the application context of ActivityApplicationInstance.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

internal object FirebaseInstance {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun getInstance(): FirebaseAnalytics {
        return firebaseAnalytics
            ?: FirebaseAnalytics.getInstance(
                ActivityApplicationInstance.getApplicationContext() as Context)
    }
}
