package br.com.daldadex.iti.pixhub.domain.usecase

import br.com.daldadex.iti.pixhub.domain.entity.HubPixAllowList
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository

/** Whether the user is on the allow list of the new hub, as the host's feature toggles say. */
class HubPixAllowListUseCase(private val toggleRepository: FeatureToggleRepository) {

    suspend fun execute(): HubPixAllowList =
        HubPixAllowList(isAllowed = toggleRepository.isFeatureEnabled(HUB_PIX_ALLOW_LIST_TOGGLE))

    companion object {
        const val HUB_PIX_ALLOW_LIST_TOGGLE = "feat_hub_pix_allow_list"
    }
}
