package com.daldadex.iti.features.onboarding.wayout.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade

/**
 * The biometry screens' way-out: the tips the loading shows while the capture is sent, from the cloud service
 * when its toggle is on (the kept ones when that fails), else the kept ones.
 */
class WayoutViewModel(
    private val getLocalTipsUseCase: GetLocalTipsUseCase,
    private val fetchAWSTipsUseCase: FetchAWSTipsUseCase,
    private val awsTogglesFacade: AwsTogglesFacade
) : BaseViewModel() {

    private val mutableTips = MutableLiveData<List<String>>()
    val tips: LiveData<List<String>> get() = mutableTips

    fun loadTips() {
        val local = getLocalTipsUseCase.execute(null).onErrorReturnItem(emptyList())
        val source = if (awsTogglesFacade.isTipsFromAwsEnabled()) {
            fetchAWSTipsUseCase.execute(null).onErrorResumeNext(local)
        } else {
            local
        }
        disposables.add(source.subscribe({ mutableTips.postValue(it) }, { mutableTips.postValue(emptyList()) }))
    }
}
