/*
 * Reads, saves and clears onboarding user data through the OnboardUserDataSource that
 * OnboardFeatureInitializer supplies when the repository is constructed. Before saving, an
 * incoming UserOnboardDTO is mapped to OnboardUserDataBO.
 */
package com.daldadex.iti.flows.onboarduserdata.data

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.data.datasource.OnboardUserDataSource
import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import io.reactivex.Single

class OnboardUserDataRepositoryImpl : OnboardUserDataRepository {

    private val dataSource: OnboardUserDataSource = OnboardFeatureInitializer.getUserDataSource()

    override fun getOnboardUserData(): Single<OnboardUserDataBO> {
        // Single.just takes an already computed value, so retrieve() runs on the caller's thread
        // when this method is called, not when the Single is subscribed.
        return Single.just(dataSource.retrieve())
    }

    override fun saveOnboardUserData(userData: UserOnboardDTO) {
        val data = OnboardUserDataBO.OnboardUserDataMapper.map(userData)
        dataSource.save(data)
    }

    override fun clearOnboardUserData() {
        dataSource.clear()
    }
}
