/*
 * Holds one bullet-point line, built by the mapper from BULLET descriptions.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model

import com.daldadex.iti.core.extensions.emptyString

data class TextInformationBulletMessageViewData(
    val bulletMessage: String? = emptyString()
) : TextsInformationItemViewData()
