/*
 * Implements LocalInstitutionUseCaseFactory as a holder for five use cases. They cover clearing,
 * deleting, saving and reading selected institutions and their thumbnails. Each is passed in
 * through the constructor and returned unchanged.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.LocalInstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase

/**
 * InstitutionUseCaseFactoryImpl takes a LocalInstitutionUseCaseFactory as a dependency. A holder
 * such as this one therefore sits inside it and is reached by InstitutionUseCaseObject's local
 * getters.
 */
internal class LocalInstitutionUseCaseFactoryImpl(
    override val clearInstitutionsUseCase: ClearInstitutionsUseCase,
    override val deleteSelectedInstitutionUseCase: DeleteSelectedInstitutionUseCase,
    override val institutionThumbUseCase: GetInstitutionThumbUseCase,
    override val selectedInstitutionsUseCase: GetSelectedInstitutionsUseCase,
    override val saveSelectedInstitutionUseCase: SaveSelectedInstitutionUseCase
) : LocalInstitutionUseCaseFactory
