/*
 * Collects a string resource. On success it writes the data into the delivery address text, and on
 * error it has the activity show its address error. Other statuses are ignored.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.common.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class PersonCollector(private val activity: MenuAccountCardActivity) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value.status) {
            StatusEnum.SUCCESS -> activity.accessBinding().idsTextDeliveryAddressAccountCard.text = value.data
            StatusEnum.ERROR -> activity.accessAddressError()
            else -> Unit
        }
    }
}
