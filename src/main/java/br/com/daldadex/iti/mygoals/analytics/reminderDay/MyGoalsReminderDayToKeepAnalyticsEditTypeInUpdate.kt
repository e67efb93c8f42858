package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Stateless singleton that is also Parcelable, so it can go into a Bundle and still come back as
 * this one instance.
 */
object MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate : MyGoalsOneActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("DataLembreteConsulta")

    override val backAction: Action get() = MyGoalsAnalytics.createAction(
        "FecharDataLembreteConsulta",
        MyGoalsAnalytics.createState("DataLembreteConsulta")
    )

    override val continueAction: Action get() = MyGoalsAnalytics.createAction(
        "SalvarEdicaoDataLembreteConsulta",
        MyGoalsAnalytics.createState("DataLembreteConsulta")
    )

    override fun describeContents(): Int = 0

    /**
     * Writes one placeholder int, since there are no fields to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate> =
        object : Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate> {

            override fun createFromParcel(source: Parcel): MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate {
                // Consumes the placeholder so the parcel position stays in step with
                // writeToParcel. The value is ignored.
                source.readInt()
                return MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate
            }

            override fun newArray(size: Int): Array<MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate?> = arrayOfNulls(
                size
            )
        }
}
