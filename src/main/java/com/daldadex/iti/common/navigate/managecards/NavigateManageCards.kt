package com.daldadex.iti.common.navigate.managecards

import android.content.Context
import android.content.Intent
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.libraries.util.internalIntent

/** Opens the card management screens (the manage cards feature answers these actions). */
object NavigateManageCards {

    /** The list of the user's cards. */
    fun newIntent(context: Context): Intent = internalIntent(context, "br.com.daldadex.iti.managecards.open")

    /** The card [uuid] ("[cardName] final [last4Digits]"), opened from [sourceMap]. */
    fun createIntent(
        context: Context,
        uuid: String?,
        cardName: String?,
        last4Digits: String?,
        sourceMap: SourceMap?
    ): Intent = internalIntent(context, "br.com.daldadex.iti.managecards.card.open")
        .putExtra("CARD_UUID", uuid)
        .putExtra("CARD_NAME", cardName)
        .putExtra("CARD_LAST_4_DIGITS", last4Digits)
        .putExtra("SOURCE_MAP", sourceMap.toString())
}
