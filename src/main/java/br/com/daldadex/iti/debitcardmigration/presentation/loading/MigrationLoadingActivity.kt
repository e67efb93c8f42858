/*
 * Shows a loading screen while the migration status is fetched, then routes the user onward and
 * closes itself. onCreate registers an observer on the view model's state and then starts the
 * fetch. A success result is mapped by status to an external or internal destination. An error
 * opens an error view whose retry runs the same fetch again.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.loading

import android.os.Bundle
import androidx.lifecycle.observe
import br.com.daldadex.iti.debitcardmigration.domain.enumerator.MigrationStatus
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationStatusModel
import br.com.daldadex.iti.debitcardmigration.navigation.DebitCardInternalNavigation
import br.com.daldadex.iti.debitcardmigration.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.ActivityMigrationLoadingBinding
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class MigrationLoadingActivity :
    BaseInjectActivity(R.layout.activity_migration_loading) {

    companion object {
        /**
         * Intent extra keys read by the two lazy flags below.
         */
        private const val INDEX_SECOND_COPY = "IS_SECOND_COPY"
        private const val INDEX_REASON_BLOCK_CARD = "HAS_REASON_BLOCK_CARD"
    }

    private lateinit var binding: ActivityMigrationLoadingBinding
    private val viewModel: MigrationLoadingViewModel by viewModel()
    private val externalRoutes: DebitCardExternalRoutes by inject()
    private val internalNavigation: DebitCardInternalNavigation by inject()

    /**
     * Read once, on first use. A missing bundle, a missing key or a non-Boolean value all give
     * false; only navigateToMigration passes the value on.
     */
    private val secondCopyFlag by lazy {
        (intent.extras?.get(INDEX_SECOND_COPY) as? Boolean) ?: false
    }

    private val blockCardFlag by lazy {
        (intent.extras?.get(INDEX_REASON_BLOCK_CARD) as? Boolean) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMigrationLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered before the fetch starts, so the result posted from the
        // background dispatcher reaches handleStatus while the activity is active.
        observeMigrationStatus()
        viewModel.fetchMigrationStatus()
    }

    private fun observeMigrationStatus() {
        // States other than success and error are ignored, which leaves the loading layout on
        // screen.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ViewState.OnSuccess -> handleStatus(state.data)
                is ViewState.OnError -> showError(state.throwable)
                else -> Unit
            }
        }
    }

    private fun handleStatus(model: MigrationStatusModel) {
        // NEAR_MIGRATION and MIGRATION_WAVE share one path. Any other status falls to else and
        // does nothing, so the screen stays on loading with no navigation.
        when (model.migrationStatus) {
            MigrationStatus.OUTSIDE_OF_MIGRATION -> navigateOutsideMigration()
            MigrationStatus.HAS_ITAU_CARD_ORDER -> navigateToItauCardOrder(model.orderId)
            MigrationStatus.NEAR_MIGRATION -> navigateToMigration(model)
            MigrationStatus.MIGRATION_WAVE -> navigateToMigration(model)
            else -> Unit
        }
    }

    private fun navigateOutsideMigration() {
        startActivity(externalRoutes.gotoDebitAboutFlow(this))
        finish()
    }

    private fun navigateToItauCardOrder(orderId: String?) {
        // With a null orderId neither startActivity nor finish runs, so the user stays on this
        // screen.
        orderId?.let {
            startActivity(externalRoutes.gotoPhysicalCardOrderRequestResultFlow(this, orderId = orderId))
            finish()
        }
    }

    private fun navigateToMigration(model: MigrationStatusModel) {
        startActivity(
            internalNavigation.createAdvantagesIntent(
                this,
                model.flowType,
                secondCopyFlag,
                blockCardFlag
            )
        )
        // Every navigation path finishes this activity, so pressing back does not return to the
        // loading screen.
        finish()
    }

    private fun showError(e: Throwable) {
        // Cancel closes the activity. Retry calls fetchMigrationStatus again, and its new result
        // reaches the same observer.
        this.showErrorType(
            context = this,
            throwable = e,
            analytics = null,
            onCancel = { finish() },
            onRetry = { viewModel.fetchMigrationStatus() }
        )
    }
}
