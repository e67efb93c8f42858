/*
 * Adapts the data source for callers: save maps the DTO to an OnboardUserDataBO through
 * OnboardUserDataMapper before storing it, and clear delegates directly.
 */
package br.com.daldadex.iti.feature.domain.userdata.data.repository

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.data.datasource.OnboardUserDataSource
import io.reactivex.Single

class OnboardUserDataRepositoryImpl(private val dataSource: OnboardUserDataSource) : OnboardUserDataRepository {

    override fun save(userData: UserOnboardDTO) =
        dataSource.save(OnboardUserDataBO.OnboardUserDataMapper.map(userData))

    /**
     * Single.just reads storage right away when retrieve is called, not when the Single is
     * subscribed.
     */
    override fun retrieve(): Single<OnboardUserDataBO> = Single.just(dataSource.retrieve())

    override fun clear() = dataSource.clear()

}
