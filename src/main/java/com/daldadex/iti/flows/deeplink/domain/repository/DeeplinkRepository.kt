/*
 * Checks whether a deeplink opens a screen inside this app. It returns the ready intent, or a
 * not-found failure.
 */
package com.daldadex.iti.flows.deeplink.domain.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.flows.deeplink.domain.failure.DeepLinkFailure
import kotlinx.coroutines.withContext

/** Resolves a deeplink to the app's screen that handles it. */
class DeeplinkRepository(private val context: Context, private val dispatcherProvider: DispatcherProvider) {

    suspend fun getDeeplinkIntent(deeplink: String): Either<DeepLinkFailure, Intent> =
        withContext(dispatcherProvider.io()) {
            // The intent is limited to this app's package, so links that only other apps handle
            // count as not found.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
            // The package manager lookup runs on the IO dispatcher.
            if (context.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                Either.Left(DeepLinkFailure.DeeplinkNotFound)
            } else {
                Either.Right(intent)
            }
        }
}
