/*
 * Fetches and saves onboarding tips and exposes onboarding user data as LiveData. loadTips runs
 * only when the tips feature flag is on. It subscribes to the remote tips request, stores any
 * non-empty result and keeps the subscription in the base class's disposables. publishOnboardUser
 * maps a business object to a DTO and pushes it into userOnboard.
 */
package com.daldadex.iti.flows.onboarduserdata

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetRemoteTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.tips.SaveTipsUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import javax.inject.Inject

class OnboardUserDataViewModel @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
    private val getRemoteTipsUseCase: GetRemoteTipsUseCase,
    private val saveTipsUseCase: SaveTipsUseCase
) : BaseViewModel() {

    /**
     * Holds the latest DTO set by publishOnboardUser.
     */
    private val userOnboard: MutableLiveData<UserOnboardDTO> = MutableLiveData()

    fun loadTips() {
        // With the flag off, no request is made and stored tips are left untouched.
        if (isTipsListEnabled()) {
            val disposable = getRemoteTipsUseCase.execute(null)
                .subscribe({
                    // A null or empty reply skips saving, so an empty server answer does not
                    // replace tips that are already stored.
                    if (it.isNullOrEmpty().not()) {
                        saveTipsUseCase.execute(it)
                    }
                }, {
                    // A failed request leaves the tips saved earlier as they are.
                })
            // Kept so the subscription can be disposed together with the view model.
            disposables.add(disposable)
        }
    }
    fun isTipsListEnabled(): Boolean {
        // Checked on each call, not cached.
        return SessionUtil.isFeatureEnabled(FEAT_TIPS_LIST)
    }
    private fun publishOnboardUser(userOnboardBO: OnboardUserDataBO) {
        // LiveData.setValue must be called on the main thread.
        userOnboard.value = UserOnboardDTO.UserOnboardMapper.map(userOnboardBO)
    }

    companion object {
        private const val FEAT_TIPS_LIST = "feat_tips_list"
    }
}
