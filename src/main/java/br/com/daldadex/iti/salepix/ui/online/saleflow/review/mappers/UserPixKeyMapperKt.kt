/*
 * Converts this module's UserPixKey into the bottom sheet component's model, keeping only the
 * type's description and the key, in that order.
 */
package br.com.daldadex.iti.salepix.ui.online.saleflow.review.mappers

import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey as BottomSheetUserPixKey

fun List<UserPixKey>.toBottomSheetUserPixKeys(): List<BottomSheetUserPixKey> = map { it.toBottomSheetUserPixKey() }

fun UserPixKey.toBottomSheetUserPixKey() = BottomSheetUserPixKey(
    type.description,
    key
)
