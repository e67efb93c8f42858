/*
 * Records consent in the context's preferences under the keys HasConsentAcquireUseCase reads, so
 * that a check by the same user within three hours returns true.
 */
package br.com.daldadex.iti.deleteaccount.domain.usecase

import android.content.Context
import br.com.daldadex.iti.deleteaccount.provider.DateProvider
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import br.com.daldadex.iti.sdk.itiktxcore.extensions.prefs

/** Stores the acquiring consent for the session's user with the current time. */
class SetAcquiringConsentUseCase(
    private val context: Context,
    private val sessionProvider: DeleteAccountSessionProvider,
    private val dateProvider: DateProvider
) {

    fun execute() {
        with(context.prefs().edit()) {
            putBoolean("has_consent_acquire", true)
            putString("user_acquire", sessionProvider.getAcquireUser())
            // This Long is what HasConsentAcquireUseCase later passes to DateProvider.fromMillis.
            putLong("time_acquire", dateProvider.getCurrentDate().time)
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a read right after sees the new values.
            apply()
        }
    }
}
