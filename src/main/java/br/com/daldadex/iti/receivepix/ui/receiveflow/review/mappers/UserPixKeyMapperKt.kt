/*
 * Converts domain Pix keys into the bottom sheet's selectable model, keeping each key's type
 * description, key value and list order.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.review.mappers

import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey as SelectablePixKey

fun List<UserPixKey>.mapPixKeys(): List<SelectablePixKey> = map { it.mapPixKey() }

fun UserPixKey.mapPixKey() = SelectablePixKey(
    type.description,
    key,
)
