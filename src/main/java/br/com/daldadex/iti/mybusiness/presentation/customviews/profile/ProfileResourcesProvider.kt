/*
 * Maps the key "profile_default" to the default avatar drawable, the one profile image this
 * provider offers.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.profile

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.presentation.resources.ResourcesProvider

enum class ProfileResourcesProvider(
    override val key: String,
    override val resource: Int
) : ResourcesProvider {
    PROFILE_PICTURE_DEFAULT(
        key = "profile_default",
        resource = R.drawable.my_business_ic_profile_avatar
    )
}
