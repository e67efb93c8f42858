/*
 * Maps an order result to its success UI state, one state for each MigrationOrderCardStatusModel
 * value; the view model keeps nothing between calls.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.success

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardStatusModel
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel

/** Picks the success content for what became of the user's iti card. */
class MigrationSuccessViewModel : ViewModel() {

    /**
     * The when has no else and is used as a value, so it must cover every status; adding a status
     * stops compilation until a branch is added here.
     */
    internal fun toUiState(model: MigrationOrderCardSuccessModel): MigrateSuccessUiState = when (model.status) {
        MigrationOrderCardStatusModel.ACTIVE_ITI_CARD -> MigrateSuccessUiState.ActiveItiCard(model)
        MigrationOrderCardStatusModel.CANCELED_ITI_CARD -> MigrateSuccessUiState.CanceledItiCard(model)
        MigrationOrderCardStatusModel.WITHOUT_ITI_CARD -> MigrateSuccessUiState.WithoutItiCard(model)
    }
}
