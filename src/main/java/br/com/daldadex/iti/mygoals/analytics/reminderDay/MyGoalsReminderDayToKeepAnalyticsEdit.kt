/*
 * Maps one screen to an analytics State and its continue and back Actions, recomputed through
 * MyGoalsAnalytics each time a getter runs. As a singleton Parcelable, it writes only one int, and
 * its CREATOR reads that int and returns this same object rather than a new instance.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsReminderDayToKeepAnalyticsEdit : MyGoalsOneActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EdicaoDataLembreteMeta")

    /**
     * Uses the same state label as state and backAction; keep the three in step when changing it.
     */
    override val continueAction: Action get() = MyGoalsAnalytics.createAction("SalvarEdicaoDataLembreteMeta", MyGoalsAnalytics.createState("EdicaoDataLembreteMeta"))

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEdicaoDataLembreteMeta", MyGoalsAnalytics.createState("EdicaoDataLembreteMeta"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsEdit> =
            object : Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsEdit> {

                override fun createFromParcel(source: Parcel): MyGoalsReminderDayToKeepAnalyticsEdit {
                    // Discards the value, which writeToParcel sets to 1.
                    source.readInt()
                    return MyGoalsReminderDayToKeepAnalyticsEdit
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsReminderDayToKeepAnalyticsEdit>(size)

            }

    override fun describeContents()
            = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
