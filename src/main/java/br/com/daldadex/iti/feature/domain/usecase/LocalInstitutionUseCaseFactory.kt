/*
 * Collects the use cases that read, save, delete and clear institutions kept on the device,
 * reached through InstitutionUseCaseFactory.localInstitutionFactory.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase

/** Supplies the use cases over the locally stored institutions. */
internal interface LocalInstitutionUseCaseFactory {
    /**
     * Its implementation suspends on InstitutionSearchRepository.clearInstitutions.
     */
    val clearInstitutionsUseCase: ClearInstitutionsUseCase
    val deleteSelectedInstitutionUseCase: DeleteSelectedInstitutionUseCase
    /**
     * Its implementation passes both the institution id and key to
     * InstitutionLogoRepository.fetchLogo and answers a ResultState.
     */
    val institutionThumbUseCase: GetInstitutionThumbUseCase
    val selectedInstitutionsUseCase: GetSelectedInstitutionsUseCase
    val saveSelectedInstitutionUseCase: SaveSelectedInstitutionUseCase
}
