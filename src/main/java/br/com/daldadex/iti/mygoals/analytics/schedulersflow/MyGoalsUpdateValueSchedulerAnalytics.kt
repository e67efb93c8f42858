package br.com.daldadex.iti.mygoals.analytics.schedulersflow

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsUpdateValueSchedulerAnalytics: MyGoalsOneActionAnalytics{

        /**
         * Not an override. It returns the same state as getState, for callers holding this object
         * directly.
         */
        fun getAutomaticCashinState() : State{
            return MyGoalsAnalytics.createState("EdicaoValorCashinAutomatico")
        }

        /**
         * Pins every action of this screen to the same state as getState, so only the action name
         * varies.
         */
        private fun buildAction(path : String) : Action {
            return MyGoalsAnalytics.createAction(path, MyGoalsAnalytics.createState("EdicaoValorCashinAutomatico"))
        }

        override val continueAction: Action get() {
            return MyGoalsUpdateValueSchedulerAnalytics.buildAction("ContinuarEdicaoValorCashinAutomatico")
        }

        override val state: State get() {
            return MyGoalsAnalytics.createState("EdicaoValorCashinAutomatico")
        }

        override val backAction: Action get() {
            return MyGoalsUpdateValueSchedulerAnalytics.buildAction("VoltarEdicaoValorCashinAutomatico")
        }

        override fun describeContents(): Int = 0

        /**
         * Single placeholder int, since the object has no fields to persist.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<MyGoalsUpdateValueSchedulerAnalytics> =
            object : Parcelable.Creator<MyGoalsUpdateValueSchedulerAnalytics> {

                override fun createFromParcel(source: Parcel): MyGoalsUpdateValueSchedulerAnalytics {
                    // Consumes the placeholder to keep reads aligned with writeToParcel, then
                    // returns the singleton.
                    source.readInt()
                    return MyGoalsUpdateValueSchedulerAnalytics
                }

                override fun newArray(size: Int): Array<MyGoalsUpdateValueSchedulerAnalytics?>
                        = arrayOfNulls(size)
            }


}
