/*
 * Contract for storing, reading and removing a single onboarding user record held as
 * OnboardUserDataBO.
 */
package br.com.daldadex.iti.feature.domain.userdata.data.datasource

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO

interface OnboardUserDataSource {

    fun save(bo: OnboardUserDataBO)

    fun retrieve(): OnboardUserDataBO

    fun clear()

}
