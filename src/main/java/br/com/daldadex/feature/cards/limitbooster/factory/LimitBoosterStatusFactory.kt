/*
 * Turns each status type into a label read from the given context's string resources, paired with
 * the flag the follow-up screen puts on its mission tag. Every call reads the string again, so the
 * context must still be valid when create runs.
 */
package br.com.daldadex.feature.cards.limitbooster.factory

import android.content.Context
import br.com.daldadex.feature.cards.limitbooster.R
import br.com.daldadex.feature.cards.limitbooster.factory.enum_.LimitBoosterStatusType
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterStatusVO

/**
 * Gives the tag of a task status: its label, filled only for a finished task.
 */
class LimitBoosterStatusFactory(private val context: Context) {

    fun create(type: LimitBoosterStatusType): LimitBoosterStatusVO =
        when (type) {
            LimitBoosterStatusType.SUCCESS ->
                LimitBoosterStatusVO(context.getString(R.string.limit_booster_status_success), true)
            LimitBoosterStatusType.IN_PROGRESS ->
                LimitBoosterStatusVO(context.getString(R.string.limit_booster_status_in_progress), false)
            LimitBoosterStatusType.INCOMPLETE ->
                LimitBoosterStatusVO(context.getString(R.string.limit_booster_status_incomplete), false)
        }
}
