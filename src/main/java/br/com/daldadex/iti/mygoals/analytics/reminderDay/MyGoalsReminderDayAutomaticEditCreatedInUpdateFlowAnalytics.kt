/*
 * Gives the analytics layer a fixed state and matching continue and back actions for one screen,
 * as a singleton that can be parceled. Every property read calls MyGoalsAnalytics again. The
 * Parcelable side writes and reads a single int and yields this same object, so no data is carried
 * across.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics : MyGoalsOneActionAnalytics {

    override val continueAction: Action get() = MyGoalsAnalytics.createAction("ContinuarEdicaoEscolherDataDepositoAutomatico", MyGoalsAnalytics.createState("EdicaoEscolherDataDepositoAutomatico"))

    override val state: State get() = MyGoalsAnalytics.createState("EdicaoEscolherDataDepositoAutomatico")

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEdicaoEscolherDataDepositoAutomatico", MyGoalsAnalytics.createState("EdicaoEscolherDataDepositoAutomatico"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics> =
            object : Parcelable.Creator<MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics> {

                // Must read exactly the one int written by writeToParcel; skipping it would shift
                // any later reads from a shared Parcel.
                override fun createFromParcel(source: Parcel): MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics {
                    source.readInt()
                    return MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics>(size)

            }

    /**
     * Zero declares that the parceled content holds no file descriptors.
     */
    override fun describeContents()
            = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
