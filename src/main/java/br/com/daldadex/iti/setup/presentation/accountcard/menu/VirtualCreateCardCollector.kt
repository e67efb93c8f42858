/*
 * Handles the virtual card creation result. On success it runs the success loading step, reapplies
 * the stored configuration and closes the loading dialog. On error it reports the failure, and it
 * ignores any other status.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.common.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class VirtualCreateCardCollector(private val activity: MenuAccountCardActivity) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            StatusEnum.SUCCESS -> {
                activity.accessSuccessLoading()
                // The configuration is set again from accountCardCustomModel before the loading
                // dialog is dismissed.
                activity.setConfig(activity.accountCardCustomModel)
                activity.accessLoadingDialog().dismiss()
            }
            // Only the failure goes to accessFailure, unlike SimulateCreateVirtualCardCollector,
            // which passes the whole resource.
            StatusEnum.ERROR -> activity.accessFailure(value.failure)
            else -> Unit
        }
    }
}
