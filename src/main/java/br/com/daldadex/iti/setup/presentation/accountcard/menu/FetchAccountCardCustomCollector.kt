/*
 * Collects the custom account card resource and drives the menu screen from it. A loading status
 * shows a loading message, while success and error both build a card configuration, store it on
 * the activity and set up its views. Any other status is ignored.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import br.com.daldadex.iti.sdk.itiktxcore.extensions.showLoadingMessage
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.presentation.accountcard.menu.util.HandleAccountCardModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAccountCardCustomCollector(private val activity: MenuAccountCardActivity) :
    FlowCollector<Resource<AccountCardBO>> {
    override suspend fun emit(value: Resource<AccountCardBO>) {
        when (value.status) {
            StatusEnum.LOADING -> activity.showLoadingMessage(R.string.setup_loading)
            StatusEnum.SUCCESS, StatusEnum.ERROR -> {
                // A new HandleAccountCardModel is built for each emission, using the activity's
                // current card type.
                val accountCardViewModel = HandleAccountCardModel(activity, activity.accessTypeCard())
                // Falls back to the default configuration when there is no data or it can't be mapped
                val accountCardCustomModel = value.data
                    ?.let(accountCardViewModel::buildConfig)
                    ?: accountCardViewModel.buildConfig()
                // setConfig runs before accessSetupViews, so the new configuration is stored
                // before the views are set up.
                with(activity) {
                    setConfig(accountCardCustomModel)
                    accessSetupViews()
                }
            }
            else -> Unit
        }
    }
}
