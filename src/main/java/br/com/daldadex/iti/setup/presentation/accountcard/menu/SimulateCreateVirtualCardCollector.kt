/*
 * Drives virtual card creation from a simulation result. Loading shows the virtual card loading
 * state, and success starts the creation through the activity's virtual card view model. Error
 * passes the whole resource to accessResource, and other statuses are ignored.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.common.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SimulateCreateVirtualCardCollector(
    private val activity: MenuAccountCardActivity
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            StatusEnum.LOADING -> activity.accessVirtualCardLoading()
            StatusEnum.SUCCESS -> activity.accessVirtualCardViewModel().createVirtualCard()
            StatusEnum.ERROR -> activity.accessResource(value)
            else -> Unit
        }
    }
}
