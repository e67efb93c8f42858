/*
 * Stateless singleton for a second screen that fills the two-action contract: a State, back,
 * continue and decide-later Actions, all rebuilt from MyGoalsAnalytics on each property read. The
 * Parcelable part carries no fields, so passing it through a Bundle and reading it back yields the
 * same object.
 */
package br.com.daldadex.iti.mygoals.analytics.datecreatedflow

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsEditBaseFragmentAnalytics : MyGoalsTwoActionAnalytics {

    override val state: State get() =
            MyGoalsAnalytics.createState("EdicaoEscolherData")
    override val backAction: Action get() =
            MyGoalsAnalytics.createAction("VoltarEdicaoEscolherData", state)
    override val continueAction: Action get() =
            MyGoalsAnalytics.createAction("SalvarEdicaoEscolherData", state)
    override val decideLaterAction: Action get() =
            MyGoalsAnalytics.createAction("DecidirDepoisDataMinhasMetas", state)


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int, 1; its only role is to be read back and skipped by createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsEditBaseFragmentAnalytics> =
            object : Parcelable.Creator<MyGoalsEditBaseFragmentAnalytics> {

                // Reads and drops the one int, then returns the existing object; no state is
                // restored because none exists.
                override fun createFromParcel(parcel: Parcel): MyGoalsEditBaseFragmentAnalytics {
                    return MyGoalsEditBaseFragmentAnalytics.apply {
                        parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<MyGoalsEditBaseFragmentAnalytics?> {
                    return arrayOfNulls(size)
                }
            }

}
