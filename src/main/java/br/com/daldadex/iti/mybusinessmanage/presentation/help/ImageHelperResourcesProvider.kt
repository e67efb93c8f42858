/*
 * Maps fixed string keys to drawable resources through the ResourcesProvider contract, so a key
 * such as "mail" resolves to its image resource id.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.help

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider

internal enum class ImageHelperResourcesProvider(override val key: String,
                                                 override val resource: Int
) : ResourcesProvider {

    MAIL(key = "mail",
        resource = R.drawable.my_business_manage_email),
    CARD_TRANSFER(key = "card_transfer",
        resource = R.drawable.my_business_manage_img_upboard);
}
