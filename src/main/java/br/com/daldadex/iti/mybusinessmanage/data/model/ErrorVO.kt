/*
 * Error screen configuration: tags, resource IDs for text and image, an action, and close-button
 * flags.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ErrorVO(
    val tagPageError: String = defaultString(),
    val tagActionClose: String = defaultString(),
    var title: Int = R.string.my_business_manage_error_generic_error_title,
    var subtitle: Int = R.string.my_business_manage_error_generic_error_content,
    var image: Int = R.drawable.my_business_manage_img_broken_pencil,
    var action: ErrorActionVO = ErrorActionVO(),
    var closeButtonTag: String = defaultString(),
    var isCancel: Boolean = false,
    var hasCloseButton: Boolean = false
)
