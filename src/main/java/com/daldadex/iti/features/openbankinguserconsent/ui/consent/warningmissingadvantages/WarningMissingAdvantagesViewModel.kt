/*
 * A view model that picks the screen content for a warning type out of the consent context and
 * publishes it through advantages. It publishes null when the lookup fails, which the dialog
 * treats as a signal to close.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.core.entity.WarningMissingAdvantagesType
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.model.WarningMissingAdvantages
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.model.toWarningMissingAdvantages
import javax.inject.Inject

class WarningMissingAdvantagesViewModel @Inject constructor(
    private val getConsentContextUseCase: GetConsentContextUseCase
) : ViewModel() {

    val advantages = MediatorSingleLiveEvent<WarningMissingAdvantages?>()

    fun loadAdvantages(warningType: WarningMissingAdvantagesType) {
        try {
            // The warning type's index selects an entry in consentScreensData; for example, index
            // 2 against a two-entry list throws an IndexOutOfBoundsException and ends in the catch
            // block.
            val warningAdvantages = getConsentContextUseCase.getConsentContext()
                .consentScreensData[warningType.index].toWarningMissingAdvantages()
            advantages.value = warningAdvantages
        } catch (e: Exception) {
            // Every exception, from the use case, the indexing or the mapping, becomes null, which
            // the dialog observer answers by dismissing.
            advantages.value = null
        }
    }

}
