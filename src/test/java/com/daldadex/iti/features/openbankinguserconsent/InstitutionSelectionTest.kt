package com.daldadex.iti.features.openbankinguserconsent

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import br.com.daldadex.iti.feature.presentation.components.searchable.SearchableView
import br.com.daldadex.iti.openbankinguserconsent.R
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionViewModel
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The institutions chosen on the selection screen are stored as the user checks and unchecks them. */
@RunWith(RobolectricTestRunner::class)
class InstitutionSelectionTest {

    /**
     * This may be written from coroutine threads while the test thread reads it, so access is
     * synchronized.
     */
    private val stored = Collections.synchronizedList(mutableListOf<String?>())

    private val viewModel = FinancialInstitutionViewModel(
        object : SearchInstitutionsUseCase { override suspend fun search(query: String): ResultState<List<Institution>> = TODO() },
        object : GetPagedInstitutionsUseCase { override suspend fun getPagedInstitutions(pageSize: Int): Flow<PagingData<Institution>> = TODO() },
        object : GetMainInstitutionsUseCase { override suspend fun getMainInstitutions(): ResultState<List<Institution>> = TODO() },
        object : GetSelectedInstitutionsUseCase { override suspend fun getSelectedInstitutions(): List<InstitutionEntity> = TODO() },
        object : SaveSelectedInstitutionUseCase {
            // The delay makes the save finish after the delete unless the view model orders or
            // cancels them. Because the test expects nothing to be left stored, it pins that
            // ordering.
            override suspend fun saveSelectedInstitution(institution: InstitutionEntity) { delay(100); stored += institution.brandId }
            override suspend fun saveSelectedInstitutions(institutionList: List<InstitutionEntity>): List<Long> = TODO()
        },
        object : DeleteSelectedInstitutionUseCase { override suspend fun deleteSelectedInstitution(institutionId: String) { stored -= institutionId } },
    )

    @Test
    fun anInstitutionCheckedAndQuicklyUncheckedIsNotLeftStored() {
        viewModel.selectInstitution(SelectedItemComponent("341", "Banco A"))
        viewModel.deselectInstitution("341")
        // The 400 ms sleep covers the 100 ms save delay before the list is read.
        Thread.sleep(400)

        // toList() takes a plain copy so the comparison does not depend on the synchronized
        // wrapper.
        assertEquals(emptyList<String>(), stored.toList())
    }

    @Test
    fun cancellingTheSearchDoesNotCountAsASearchTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val searchable = SearchableView(activity)
        // The button takes the focus that the field gives up.
        activity.setContentView(LinearLayout(activity).apply { addView(Button(activity)); addView(searchable) })
        var searchTaps = 0
        searchable.onSearchableClick { searchTaps++ }
        searchable.onCancelClick { }

        searchable.findViewById<View>(R.id.searchableInput).requestFocus()
        // The undo click comes after the focus, so the count below covers both events.
        searchable.findViewById<View>(R.id.undoSearchable).performClick()

        // Exactly one callback is expected across the focus and the undo click.
        assertEquals(1, searchTaps)
    }
}
