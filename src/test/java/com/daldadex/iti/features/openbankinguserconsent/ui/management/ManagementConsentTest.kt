/*
 * Exercises the consent management view models and row holder with in-memory fakes. The list view
 * model gets a Repository fake that records each filter code asked and answers from a lambda. The
 * group details view model gets fakes that find a group and delete a consent. Their work finishes
 * asynchronously, so each test calls waitUntil, which pumps the main looper until the observers
 * have seen the expected values, and only then asserts.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.model.FilterData
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.model.ManagementConsentGroup
import br.com.daldadex.iti.feature.domain.model.ManagementConsentItem
import br.com.daldadex.iti.feature.domain.model.ManagementStatus
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentStateUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentSuccessUi
import com.daldadex.iti.features.openbankinguserconsent.di.ManagementConsentModule
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toUi
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTaskImpl_Factory
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.viewholder.ManagementConsentViewHolder
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails.ConsentGroupDetailsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The consent management lists: received consents by filter, the row a status shows, a group's details. */
@RunWith(RobolectricTestRunner::class)
class ManagementConsentTest {

    /**
     * Builds a consent whose draft id derives from its consent id, e.g. c4 gives d-c4; the
     * assertions read none of the blank fields.
     */
    private fun item(consentId: String, status: ManagementStatus, aboutToExpire: Boolean = false) = ManagementConsentItem(
        brandId = "b1", brandName = "Bank One", draftId = "d-$consentId", consentId = consentId,
        expirationDate = "", revokedDate = "", creationDate = "", status = status, isAboutToExpire = aboutToExpire,
        expirationCountdownMessage = "", doesNotExpire = true, doesNotExpireMessage = "no end"
    )

    /**
     * A group is grouped by brand only with more than one consent, takes its size from its
     * consents, and is about to expire when any consent is; g4 with c4 and c5 is therefore grouped
     * with size 2.
     */
    private fun group(id: String, status: ManagementStatus, vararg items: ManagementConsentItem) = ManagementConsentGroup(
        idManagementConsentGroup = id, consentsList = items.toList(), status = status, isGroupedByBrand = items.size > 1,
        brandLogo = LogoData(brand = "Bank One"), size = items.size, hasConsentAboutToExpire = items.any { it.isAboutToExpire }
    )

    /**
     * Polls for at most 5 seconds, idling the main looper between 20 ms sleeps so posted values
     * reach observers. It never fails on timeout; the assertions after it do. The last idle
     * delivers anything posted as the condition turned true.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Both fetch methods answer success from the same lambda; fetchManagementConsent always uses
     * ALL and is not recorded in asked.
     */
    private class Repository(private val data: (FilterCode) -> ManagementConsentData) : ManagementConsentRepository {
        /**
         * A thread-safe list, because the fetch may run off the test thread while waitUntil reads
         * its size.
         */
        val asked = CopyOnWriteArrayList<FilterCode>()
        override suspend fun fetchManagementConsent(consentId: String): ResultState<ManagementConsentData> = ResultSuccess(data(FilterCode.ALL))
        override suspend fun fetchManagementConsentData(hasConsentEnabled: Boolean, filterCode: FilterCode): ResultState<ManagementConsentData> {
            asked.add(filterCode)
            return ResultSuccess(data(filterCode))
        }
        override suspend fun syncConsents() = Unit
        override suspend fun updateConsent(data: String): ResultState<Unit> = ResultSuccess(Unit)
    }

    private val deleteSucceeds = object : DeleteConsentManagementUseCase {
        override suspend fun deleteConsent(consentId: String): ResultState<Unit> = ResultSuccess(Unit)
    }

    @Test
    fun receivedTabSelectsAboutToExpireAndLoadsItsGroups() {
        val active = group("g1", ManagementStatus.ACTIVE, item("c1", ManagementStatus.ACTIVE))
        val expiring = group("g2", ManagementStatus.ACTIVE, item("c2", ManagementStatus.ACTIVE, aboutToExpire = true))
        // ALL answers both groups and ABOUT_TO_EXPIRE answers only g2, so the last success state
        // shows which filter was loaded last.
        val repository = Repository { code ->
            ManagementConsentData(
                statusFilters = listOf(FilterData(FilterCode.ALL, "All", 2), FilterData(FilterCode.ABOUT_TO_EXPIRE, "Expiring", 1)),
                groupData = if (code == FilterCode.ABOUT_TO_EXPIRE) listOf(expiring) else listOf(active, expiring),
                hasConsent = true
            )
        }
        // The empty objects compile only because those two interfaces have no abstract members.
        val viewModel = ManagementConsentModule.ReceivedSharedDataProvidingModule().providesReceivedManagementConsentViewModel(
            deleteSucceeds,
            object : SaveShowFirstAccessUseCase {},
            object : GetShowFirstAccessUseCase {},
            ReceivedConsentManagementUseCaseImpl(repository),
            DebounceTaskImpl_Factory.newInstance()
        )
        val states = mutableListOf<ManagementConsentStateUi>()
        viewModel.uiState.observeForever { states.add(it) }

        viewModel.loadValueOfInstance()
        // Two fetches and two success states are expected: the first load with ALL, then a reload
        // once the expiring filter, with count 1, is chosen.
        waitUntil { repository.asked.size == 2 && states.count { it is ManagementConsentSuccessUi } == 2 }

        assertEquals(listOf(FilterCode.ALL, FilterCode.ABOUT_TO_EXPIRE), repository.asked)
        val last = states.last() as ManagementConsentSuccessUi
        assertEquals(listOf("g2"), last.groupData.map { it.idManagementConsentGroup })
        assertEquals(FilterCode.ABOUT_TO_EXPIRE, viewModel.filters.value!!.data.single { it.isActive }.code)
    }

    @Test
    fun anUnavailableConsentRowOffersDeleteAndTryAgain() {
        val context = RuntimeEnvironment.getApplication()
        // The row is inflated from the application context, so that context must carry the app
        // theme first.
        context.setTheme(R.style.Ids_Theme_Iti)
        val unavailable = group("g3", ManagementStatus.TEMPORARILY_UNAVAILABLE, item("c3", ManagementStatus.TEMPORARILY_UNAVAILABLE)).toUi()
        // create inflates the row into the throwaway FrameLayout parent; bind then fills it from
        // the mapped UI group.
        val holder = ManagementConsentViewHolder.create(FrameLayout(context), false)
        holder.bind(unavailable)

        val row = holder.itemView
        assertEquals("Bank One", row.findViewById<AppCompatTextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btManagementDelete).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btManagementTryAgain).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.iconArrow).visibility)
    }

    @Test
    fun groupDetailsListOneRowPerConsentAndDropTheDeletedOne() {
        val brandGroup = group("g4", ManagementStatus.ACTIVE, item("c4", ManagementStatus.ACTIVE), item("c5", ManagementStatus.TEMPORARILY_UNAVAILABLE))
        val deleted = mutableListOf<String>()
        val viewModel = ManagementConsentModule.ConsentGroupDetailsModule().providesConsentGroupDetailsViewModel(
            object : DeleteConsentManagementUseCase {
                override suspend fun deleteConsent(consentId: String): ResultState<Unit> = ResultSuccess(Unit).also { deleted.add(consentId) }
            },
            object : GetManagementConsentGroupByIdUseCase {
                // Any other id gives null, so a wrong id reaching findById would leave rows empty
                // and the wait would time out.
                override suspend fun findById(id: String) = brandGroup.takeIf { id == "g4" }
            }
        )
        var rows: List<ManagementConsentGroupUi> = emptyList()
        viewModel.groups.observeForever { if (it is ResultSuccess) rows = it.data }
        var deleteResult: ResultState<Unit>? = null
        viewModel.deleteState.observeForever { deleteResult = it }

        viewModel.initData("g4")
        waitUntil { rows.size == 2 }
        // Each consent becomes its own row whose id is the group id, a dash and the draft id: g4
        // and d-c4 give g4-d-c4.
        assertEquals(listOf("g4-d-c4", "g4-d-c5"), rows.map { it.idManagementConsentGroup })

        // Deletes the second row. The fake records the consent id, c5, not the row id.
        viewModel.deleteDetailsDraft(rows[1].firstConsent, rows[1].idManagementConsentGroup)
        // Waits for both the delete result and the shorter list, since either may arrive first.
        waitUntil { deleteResult != null && rows.size == 1 }
        assertEquals(listOf("c5"), deleted)
        assertEquals(listOf("g4-d-c4"), rows.map { it.idManagementConsentGroup })
        assertTrue(deleteResult is ResultSuccess<*>)
    }

    @Test
    fun groupDetailsDropBothRowsOfTwoQuickDeletes() {
        val brandGroup = group("g5", ManagementStatus.ACTIVE, item("c6", ManagementStatus.ACTIVE), item("c7", ManagementStatus.ACTIVE))
        val viewModel = ConsentGroupDetailsViewModel(
            deleteSucceeds,
            object : GetManagementConsentGroupByIdUseCase {
                override suspend fun findById(id: String) = brandGroup
            },
            Dispatchers.Unconfined
        )
        var rows: List<ManagementConsentGroupUi> = emptyList()
        viewModel.groups.observeForever { if (it is ResultSuccess) rows = it.data }
        viewModel.initData("g5")
        waitUntil { rows.size == 2 }

        // forEach walks the two-row list read at the call, so the observer reassigning rows during
        // the loop does not change what is deleted. The second delete must not bring back the
        // first row.
        rows.forEach { viewModel.deleteDetailsDraft(it.firstConsent, it.idManagementConsentGroup) }
        waitUntil { rows.isEmpty() }

        assertEquals(emptyList<String>(), rows.map { it.idManagementConsentGroup })
    }
}
