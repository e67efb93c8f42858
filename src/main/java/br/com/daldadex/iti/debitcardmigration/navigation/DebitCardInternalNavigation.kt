/*
 * Declares how to build the Intents that open the debit card migration screens for advantages,
 * address and success, with flags or the success model already attached.
 */
package br.com.daldadex.iti.debitcardmigration.navigation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel

interface DebitCardInternalNavigation {
    fun createAdvantagesIntent(
        context: Context,
        hasActiveCard: Boolean,
        isSecondCopy: Boolean,
        hasReasonBlockCard: Boolean,
    ): Intent

    fun createAddressIntent(context: Context, withBlockCard: Boolean): Intent
    fun createSuccessIntent(
        context: Context,
        successModel: MigrationOrderCardSuccessModel
    ): Intent
}
