package br.com.daldadex.iti.mygoals.analytics.schedulersflow

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * getState and every action, including the dynamically named reminder-day action, use the same
 * state.
 */
object MyGoalsStartReminderSaveAnalytics : MyGoalsTwoActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("LembreteMensalMeta")

    override val backAction: Action get() = MyGoalsAnalytics.createAction(
        "VoltarLembreteMensalMeta",
        MyGoalsAnalytics.createState("LembreteMensalMeta")
    )

    override val continueAction: Action get() = MyGoalsAnalytics.createAction(
        "DecidirDepoisLembreteMensalMeta",
        MyGoalsAnalytics.createState("LembreteMensalMeta")
    )

    override val decideLaterAction: Action get() = MyGoalsAnalytics.createAction(
        "EscolherOutroDia",
        MyGoalsAnalytics.createState("LembreteMensalMeta")
    )

    /**
     * The date is appended with no separator, so "15" gives the action name "LembreteDia15". Each
     * distinct date yields a distinct action name.
     */
    fun reminderDayAction(date: String): Action {
        val state = MyGoalsAnalytics.createState("LembreteMensalMeta")
        return MyGoalsAnalytics.createAction("LembreteDia$date", state)
    }


    override fun describeContents(): Int = 0

    /**
     * Placeholder int, paired with the readInt below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsStartReminderSaveAnalytics> =
        object : Parcelable.Creator<MyGoalsStartReminderSaveAnalytics> {

            override fun createFromParcel(source: Parcel): MyGoalsStartReminderSaveAnalytics {
                // Keep this read so the parcel position matches the write. The singleton is
                // returned regardless.
                source.readInt()
                return MyGoalsStartReminderSaveAnalytics
            }

            override fun newArray(size: Int): Array<MyGoalsStartReminderSaveAnalytics?> = arrayOfNulls(size)
        }
}
