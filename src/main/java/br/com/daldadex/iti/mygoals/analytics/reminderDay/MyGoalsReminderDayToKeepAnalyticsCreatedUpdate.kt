/*
 * Describes one screen to analytics: a State and two Actions, continue and back, each built
 * against the same state label through MyGoalsAnalytics on every property read. The object is a
 * Parcelable singleton that writes a single int and, on the way back, reads it and returns itself.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsReminderDayToKeepAnalyticsCreatedUpdate : MyGoalsOneActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EdicaoConsultaDataLembrete")

    override val continueAction: Action get() = MyGoalsAnalytics.createAction("CriarLembreteMensalEdicaoConsultaDataLembrete", MyGoalsAnalytics.createState("EdicaoConsultaDataLembrete"))

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEdicaoConsultaDataLembrete", MyGoalsAnalytics.createState("EdicaoConsultaDataLembrete"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsCreatedUpdate> =
            object : Parcelable.Creator<MyGoalsReminderDayToKeepAnalyticsCreatedUpdate> {

                override fun createFromParcel(source: Parcel): MyGoalsReminderDayToKeepAnalyticsCreatedUpdate {
                    source.readInt()
                    return MyGoalsReminderDayToKeepAnalyticsCreatedUpdate
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsReminderDayToKeepAnalyticsCreatedUpdate>(size)

            }

    override fun describeContents()
            = 0

    /**
     * Flags are ignored because there is no state to write beyond the marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
