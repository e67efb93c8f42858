/*
 * Provides the analytics state and the continue and back actions for one screen, as a singleton
 * that implements Parcelable. Nothing is cached: every read of a property builds a new value
 * through MyGoalsAnalytics. Parceling stores just one int, and unparceling discards it and returns
 * this object.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsAutomaticDebitEditFlowFragmentAnalytics : MyGoalsOneActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EditarDataDepositoAutomaticoCriacao")

    override val continueAction: Action get() = MyGoalsAnalytics.createAction("ContinuarEscolherDataDeposito", MyGoalsAnalytics.createState("EditarDataDepositoAutomaticoCriacao"))

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEscolherDataDeposito", MyGoalsAnalytics.createState("EditarDataDepositoAutomaticoCriacao"))


    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsAutomaticDebitEditFlowFragmentAnalytics> =
            object : Parcelable.Creator<MyGoalsAutomaticDebitEditFlowFragmentAnalytics> {

                override fun createFromParcel(source: Parcel): MyGoalsAutomaticDebitEditFlowFragmentAnalytics {
                    source.readInt()
                    return MyGoalsAutomaticDebitEditFlowFragmentAnalytics
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsAutomaticDebitEditFlowFragmentAnalytics>(size)

            }

    override fun describeContents()
            = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value 1 only fills the Parcel slot; createFromParcel reads it and ignores it.
        dest.writeInt(1)
    }

}
