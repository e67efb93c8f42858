/*
 * Holds the analytics state for one screen together with a continue action and a back action, all
 * tied to the same state label. It is a singleton whose getters rebuild each value through
 * MyGoalsAnalytics, and its Parcelable support writes and reads one int before returning the
 * object.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsReminderDayToKeepAnalyticsCreated : MyGoalsOneActionAnalytics {


    override val continueAction: Action get() = MyGoalsAnalytics.createAction("ContinuarDataLembreteMeta", MyGoalsAnalytics.createState("EscolherDataLembreteMeta"))

    override val state: State get() = MyGoalsAnalytics.createState("EscolherDataLembreteMeta")

    override val backAction: Action get() = MyGoalsAnalytics.createAction("FecharDataLembreteMeta", MyGoalsAnalytics.createState("EscolherDataLembreteMeta"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsCreated> =
            object : Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsCreated> {

                override fun createFromParcel(source: Parcel): MyGoalsReminderDayToKeepAnalyticsCreated {
                    // The int is read only to move past what writeToParcel wrote; its value is
                    // never checked.
                    source.readInt()
                    return MyGoalsReminderDayToKeepAnalyticsCreated
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsReminderDayToKeepAnalyticsCreated>(size)

            }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents()
            = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
