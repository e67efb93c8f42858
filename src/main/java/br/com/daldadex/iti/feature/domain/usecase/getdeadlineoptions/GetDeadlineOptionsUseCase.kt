package br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions

import br.com.daldadex.iti.feature.domain.model.Deadline

/**
 * Use case contract for obtaining selectable deadline options.
 */
interface GetDeadlineOptionsUseCase {
    /**
     * Returns deadline options, marking the one matching the current deadline as selected.
     *
     * @param isEditAllowed flag forwarded to the repository when loading the options.
     * @return list of deadline options with their selection state set.
     */
    fun getDeadlineOptions(isEditAllowed: Boolean): List<Deadline>
}
