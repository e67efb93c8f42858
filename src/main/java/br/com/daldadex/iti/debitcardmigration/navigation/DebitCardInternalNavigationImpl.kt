/*
 * Implements the migration navigation by pointing each Intent at a concrete activity and storing
 * its arguments as extras under fixed string keys. The receiving activities must read these exact
 * keys, so renaming one here breaks the hand-off without any compile error.
 */
package br.com.daldadex.iti.debitcardmigration.navigation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel
import br.com.daldadex.iti.debitcardmigration.presentation.address.MigrationAddressActivity
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.MigrationAdvantagesActivity
import br.com.daldadex.iti.debitcardmigration.presentation.success.MigrationSuccessActivity

class DebitCardInternalNavigationImpl : DebitCardInternalNavigation {
    override fun createAdvantagesIntent(
        context: Context,
        hasActiveCard: Boolean,
        isSecondCopy: Boolean,
        hasReasonBlockCard: Boolean
    ): Intent {
        return Intent(
            context, MigrationAdvantagesActivity::class.java
        ).apply {
            // Each flag is stored as a primitive boolean, and a reader asking for a key that is
            // not there gets its own default value.
            putExtra("ADVANTAGES_HAS_ACTIVE_CARD", hasActiveCard)
            putExtra("ADVANTAGES_IS_SECOND_COPY", isSecondCopy)
            putExtra(
                "ADVANTAGES_HAS_REASON_BLOCK_CARD", hasReasonBlockCard
            )
        }
    }

    override fun createAddressIntent(context: Context, withBlockCard: Boolean): Intent {
        return Intent(context, MigrationAddressActivity::class.java).putExtra(
            "HAS_CARD_BLOCKING",
            withBlockCard
        )
    }

    override fun createSuccessIntent(
        context: Context,
        successModel: MigrationOrderCardSuccessModel
    ): Intent {
        return Intent(
            context, MigrationSuccessActivity::class.java
        ).apply {
            // The key is the target activity's class name, and putExtra only accepts the model
            // because its type matches one of the Intent overloads.
            putExtra("MigrationSuccessActivity", successModel)
        }
    }
}
