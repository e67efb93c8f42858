/*
 * A callback that opens DetailDatesScheduleActivity with the dates of the schedule captured at
 * construction.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Intent
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ScheduleVO
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleDetailDates.DetailDatesScheduleActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toSerializableList
import java.io.Serializable

internal class OpenScheduleDetailDatesAction(
    private val vo: ScheduleVO,
    private val activity: TransferOpenFinanceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        // A null dates list means no screen is started. Otherwise the list is converted to a
        // serializable list under the listItems extra, and the receiving screen has to read it
        // with that same key.
        vo.dates?.let {
            val intent = Intent(activity, DetailDatesScheduleActivity::class.java).putExtra("listItems", it.toSerializableList() as Serializable)
            activity.startActivity(intent)
        }
    }
}
