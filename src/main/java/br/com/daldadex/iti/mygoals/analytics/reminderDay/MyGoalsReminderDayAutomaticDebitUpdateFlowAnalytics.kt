/*
 * Defines a parcelable singleton that hands analytics code one State and two Actions, continue and
 * back, each bound to that same state label. Getters rebuild their values through MyGoalsAnalytics
 * on each access. writeToParcel emits one int and createFromParcel reads that int back before
 * returning the object itself, so identity survives a round trip.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics : MyGoalsOneActionAnalytics {

    /**
     * Declared before state, but order does not matter because each getter builds its own State
     * instead of reading the state property.
     */
    override val continueAction: Action get() = MyGoalsAnalytics.createAction("ContinuarEscolherDataDeposito", MyGoalsAnalytics.createState("DataDepositoAutomatico"))

    override val state: State get() = MyGoalsAnalytics.createState("DataDepositoAutomatico")

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEscolherDataDeposito", MyGoalsAnalytics.createState("DataDepositoAutomatico"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics> =
            object : Parcelable.Creator<MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics> {

                override fun createFromParcel(source: Parcel): MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics {
                    source.readInt()
                    return MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics>(size)

            }

    override fun describeContents()
            = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
