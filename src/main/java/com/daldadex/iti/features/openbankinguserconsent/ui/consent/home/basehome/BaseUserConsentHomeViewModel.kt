/*
 * Keeps the carousel's items in a LiveData holder and mirrors each check change into a store of
 * selected institutions. setInstitutions replaces the whole list. selectInstitution flips one
 * card, updates the holder in place, then saves or deletes that institution. reset unchecks every
 * card and clears the store. The LiveData writes use setValue, so these methods belong on the main
 * thread, while the store calls run in coroutines on the IO dispatcher.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.ListHolder
import com.daldadex.iti.core.base.BaseViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The home's institution carousel: which cards are checked, kept in the selected-institutions store. */
class BaseUserConsentHomeViewModel @Inject constructor(
    private val getCarouselInstitutionsUseCase: GetCarouselInstitutionsUseCase,
    private val getSelectedInstitutionsUseCase: GetSelectedInstitutionsUseCase,
    private val saveSelectedInstitutionUseCase: SaveSelectedInstitutionUseCase,
    private val deleteSelectedInstitutionUseCase: DeleteSelectedInstitutionUseCase,
    private val clearInstitutionsUseCase: ClearInstitutionsUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * A SupervisorJob lets one failed save, delete or clear end without cancelling the other
     * launched store calls.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + ioDispatcher

    /**
     * Starts with an empty holder, so readers see a non-null value before setInstitutions is first
     * called.
     */
    val institutionsLiveData = MutableLiveData(ListHolder<SelectableInstitutionsItem>())

    fun setInstitutions(institutions: List<SelectableInstitutionsItem>) {
        // Builds a new holder from a copy of the given list rather than editing the current
        // holder.
        institutionsLiveData.value = ListHolder<SelectableInstitutionsItem>().apply { updateList(institutions.toMutableList()) }
    }

    /** Checks or unchecks the card and keeps the store of selected institutions in step. */
    fun selectInstitution(item: SelectableInstitutionsItem) {
        val holder = institutionsLiveData.value ?: return
        // Finds the card by id in the holder; a missing holder or an unknown id changes nothing
        // and stores nothing.
        val position = (0 until holder.size).firstOrNull { holder.get(it)?.id == item.id } ?: return
        // The new state is the opposite of the passed item's state. For example, an item with
        // isActive=false becomes checked, is written back at its position and is then saved to the
        // store.
        val checked = !item.isActive
        holder.setItemAt(position, item.copy(isActive = checked))
        // Setting the same holder again still makes LiveData dispatch it, so observers redraw the
        // changed card.
        institutionsLiveData.value = holder
        launch(coroutineContext) {
            if (checked) saveSelectedInstitutionUseCase.saveSelectedInstitution(item.toEntity())
            else deleteSelectedInstitutionUseCase.deleteSelectedInstitution(item.id)
        }
    }

    fun hasSelection(): Boolean {
        val holder = institutionsLiveData.value ?: return false
        // True when at least one card is checked; an empty holder gives false.
        return (0 until holder.size).any { holder.get(it)?.isActive == true }
    }

    fun reset() {
        val holder = institutionsLiveData.value ?: return
        // Replaces every item with an unchecked copy; null slots are dropped.
        holder.updateList((0 until holder.size).mapNotNull { holder.get(it)?.copy(isActive = false) }.toMutableList())
        institutionsLiveData.value = holder
        launch(coroutineContext) { clearInstitutionsUseCase.execute() }
    }

    /**
     * Only the id, title, logo and availability carry over; description and link stay null and the
     * brand list is empty.
     */
    private fun SelectableInstitutionsItem.toEntity() = InstitutionEntity(
        brandId = id,
        description = null,
        link = null,
        name = title,
        rawImage = logo.rawImageBase64,
        vectorImage = logo.drawableRes,
        brands = emptyList(),
        isInternalBrand = false,
        isAvailable = isAvailable
    )
}
