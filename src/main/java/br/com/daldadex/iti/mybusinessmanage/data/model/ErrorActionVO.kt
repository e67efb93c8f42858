/*
 * Error action settings: nullable tags plus a button label resource.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ErrorActionVO(
    val actionTag: String? = defaultString(),
    val name: Int = R.string.my_business_manage_button_retry,
    val headerRightButtonActionTag: String? = null,
    val backButtonTag: String? = null
)
