/*
 * Exposes one analytics State, and the continueAction and backAction bound to it, as a parcelable
 * singleton. Each getter makes a new value through MyGoalsAnalytics whenever it is read, and both
 * actions reuse the state label. Parceling writes one placeholder int; unparceling skips it and
 * returns this object, so no fields need restoring.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate : MyGoalsOneActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EdicaoDataCashinAutomatico")

    override val continueAction: Action get() = MyGoalsAnalytics.createAction("SalvarEdicaoDataCashinAutomatico", MyGoalsAnalytics.createState("EdicaoDataCashinAutomatico"))

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEdicaoDataCashinAutomatico", MyGoalsAnalytics.createState("EdicaoDataCashinAutomatico"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate> =
            object : Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate> {

                // Returning the object itself keeps a single instance in the process after any
                // number of parcel round trips.
                override fun createFromParcel(source: Parcel): MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate {
                    source.readInt()
                    return MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate
                }

                // The caller chooses the size, and the entries start as null.
                override fun newArray(size: Int) = arrayOfNulls<MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate>(size)

            }

    override fun describeContents()
            = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
