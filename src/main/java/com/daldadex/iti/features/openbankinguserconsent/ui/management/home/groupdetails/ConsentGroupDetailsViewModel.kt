/*
 * Loads one consent group by id and splits it into one display entry per consent, which is
 * published through groups as a ResultState. Deleting a consent calls the use case; on success it
 * removes the matching entry from the current list and then publishes the use-case result through
 * deleteState. Both LiveData streams are written from background coroutines. The one exception is
 * the list edit after a delete, which runs on the main thread. initData has to have produced a
 * success list before any delete can shrink the list; otherwise the delete still runs and reports
 * its result, but the list stays as it is.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage
import br.com.daldadex.iti.feature.data.remote.model.error.type.GenericErrorBO
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toUi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ConsentGroupDetailsViewModel(
    private val deleteConsentUseCase: DeleteConsentManagementUseCase,
    private val getConsentGroupUseCase: GetManagementConsentGroupByIdUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Work runs on the IO
     * dispatcher, so LiveData updates below use postValue, except the list update after a
     * delete, which runs on the main thread and uses setValue.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + ioDispatcher

    /**
     * Holds a loading state, a success value with the split entries, or the generic error. A
     * successful delete replaces the success value.
     */
    private val groupsData = MutableLiveData<ResultState<List<ManagementConsentGroupUi>>>()
    val groups: LiveData<ResultState<List<ManagementConsentGroupUi>>> = groupsData

    /**
     * Receives every delete result, whether it succeeded or failed.
     */
    private val deleteStateData = MutableLiveData<ResultState<Unit>>()
    val deleteState: LiveData<ResultState<Unit>>
        get() = deleteStateData

    fun initData(groupId: String?) {
        // A null or blank id skips both the loading state and the use case, and goes straight to
        // the generic error.
        if (groupId.isNullOrBlank()) {
            postGenericError()
            return
        }

        // Loading is posted before the coroutine starts, so observers see it before the success or
        // error.
        groupsData.postValue(ResultLoading(true))

        launch {
            val consentGroup = getConsentGroupUseCase.findById(groupId)
            if (consentGroup != null) {
                val groupUi = consentGroup.toUi()
                val displayGroups = buildItems(groupUi)
                groupsData.postValue(ResultSuccess(displayGroups))
            } else {
                // A group that is not found gets the same generic error as a bad id.
                postGenericError()
            }
        }
    }

    // Splits the group into one entry per consent, each with its own id
    private fun buildItems(ui: ManagementConsentGroupUi): List<ManagementConsentGroupUi> {
        // Example: group "g1" with draft id "c9" gives "g1-c9"; a blank draft id falls back to
        // consentId, giving "g1-" plus that value.
        return ui.consentsList.map { consentItem ->
            val uniqueId = if (consentItem.draftId.isNotBlank()) {
                "${ui.idManagementConsentGroup}-${consentItem.draftId}"
            } else {
                "${ui.idManagementConsentGroup}-${consentItem.consentId}"
            }

            // Each entry carries a single consent, takes its status and about-to-expire flag from
            // that consent and takes the logo from the group. The positional arguments false and 1
            // are the same for every entry.
            ManagementConsentGroupUi(
                idManagementConsentGroup = uniqueId,
                consentsList = listOf(consentItem),
                status = consentItem.status,
                false,
                brandLogo = ui.brandLogo,
                1,
                hasConsentAboutToExpire = consentItem.isAboutToExpire
            )
        }
    }

    private fun postGenericError() {
        groupsData.postValue(
            ResultError(
                ServerErrorMessage(
                    GenericErrorBO().toCustomErrorBO(),
                    CustomErrorType.GENERIC_ERROR
                )
            )
        )
    }

    /**
     * itemId has to match an idManagementConsentGroup built by buildItems, such as "g1-c9". The
     * use case is called with consentId even when that id was built from draftId.
     */
    fun deleteDetailsDraft(managementConsent: ManagementConsentItemUi, itemId: String) {
        launch {
            val result = deleteConsentUseCase.deleteConsent(managementConsent.consentId)
            if (result is ResultSuccess<*>) {
                // Read and update on the main thread, so each delete sees the list set by the
                // one before it.
                withContext(Dispatchers.Main) {
                    // If groups holds loading, an error or nothing, the cast gives null and the
                    // list is left alone. toMutableList makes a copy, so the list already
                    // published is not changed in place.
                    val currentList = (groups.value as? ResultSuccess<List<ManagementConsentGroupUi>>)?.data
                        ?.toMutableList()
                    currentList?.let { list ->
                        val toRemove = list.firstOrNull { it.idManagementConsentGroup == itemId }
                        // If no entry has that id, nothing is set. Only the first match is
                        // removed.
                        if (toRemove != null) {
                            list.remove(toRemove)
                            groupsData.value = ResultSuccess(list)
                        }
                    }
                }
            }
            // The list update above has already run synchronously, so groups holds the shorter
            // list before this result reaches observers.
            deleteStateData.postValue(result)
        }
    }
}
