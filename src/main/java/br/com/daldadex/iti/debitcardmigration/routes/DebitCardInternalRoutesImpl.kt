/*
 * Builds the intents for the migration's two entries: the status check opens
 * MigrationLoadingActivity with the second-copy and block-reason flags, and tracking opens
 * MigrationLoadingTrackingActivity with the loading type.
 */
package br.com.daldadex.iti.debitcardmigration.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.debitcardmigration.presentation.loading.MigrationLoadingActivity
import br.com.daldadex.iti.debitcardmigration.presentation.loadingtracking.MigrationLoadingTrackingActivity

class DebitCardInternalRoutesImpl : DebitCardInternalRoutes {

    /**
     * The extra keys are plain strings, so the receiving activity must read exactly these names.
     */
    override fun createMigrationIntent(context: Context, isSecondCopy: Boolean, hasReasonBlockCard: Boolean): Intent =
        Intent(context, MigrationLoadingActivity::class.java)
            .putExtra("IS_SECOND_COPY", isSecondCopy)
            .putExtra("HAS_REASON_BLOCK_CARD", hasReasonBlockCard)

    override fun createLoadingTrackingIntent(context: Context, loadingType: String): Intent =
        Intent(context, MigrationLoadingTrackingActivity::class.java).putExtra("LOADING_TYPE", loadingType)
}
