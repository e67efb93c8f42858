/*
 * Reads the consent that SetAcquiringConsentUseCase writes, under the same preference keys, and
 * checks three conditions in order.
 */
package br.com.daldadex.iti.deleteaccount.domain.usecase

import android.content.Context
import br.com.daldadex.iti.deleteaccount.provider.DateProvider
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import br.com.daldadex.iti.sdk.itiktxcore.extensions.prefs

/** True while the acquiring consent stored by SetAcquiringConsentUseCase is this user's and under three hours old. */
class HasConsentAcquireUseCase(
    private val context: Context,
    private val sessionProvider: DeleteAccountSessionProvider,
    private val dateProvider: DateProvider
) {

    fun execute(): Boolean {
        val prefs = context.prefs()
        // The && chain stops at the first false: no stored flag gives false at once; a missing
        // user reads as null and only matches a null session user; a missing time reads as 0L,
        // which is passed as that instant to the three-hour check.
        return prefs.getBoolean("has_consent_acquire", false) &&
            prefs.getString("user_acquire", null) == sessionProvider.getAcquireUser() &&
            dateProvider.isWithinLastThreeHours(DateProvider.fromMillis(prefs.getLong("time_acquire", 0L)))
    }
}
