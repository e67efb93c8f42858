/*
 * Stateless singleton supplying a screen State and its back, continue and decide-later Actions
 * through the two-action contract, so it can travel inside a Parcel. Each getter calls
 * MyGoalsAnalytics again on every read instead of caching, and each action is built from the state
 * created in that same read.
 */
package br.com.daldadex.iti.mygoals.analytics.datecreatedflow

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsCreatedBaseFragmentAnalytics : MyGoalsTwoActionAnalytics {

    override val state: State get() =
            MyGoalsAnalytics.createState("DataMinhasMetas")
    override val backAction: Action get() =
            MyGoalsAnalytics.createAction("VoltarDataMinhasMetas", state)
    override val continueAction: Action get() =
            MyGoalsAnalytics.createAction("ContinuarDataMinhasMetas", state)
    override val decideLaterAction: Action get() =
            MyGoalsAnalytics.createAction("DecidirDepoisDataMinhasMetas", state)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1, which carries no data; the read below must consume exactly this one
     * int so the parcel stays aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsCreatedBaseFragmentAnalytics> =
            object : Parcelable.Creator<MyGoalsCreatedBaseFragmentAnalytics> {

                // Discards the int and returns the same singleton, so unparceling never creates a
                // second instance.
                override fun createFromParcel(parcel: Parcel): MyGoalsCreatedBaseFragmentAnalytics {
                    return MyGoalsCreatedBaseFragmentAnalytics.apply {
                        parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<MyGoalsCreatedBaseFragmentAnalytics?> {
                    return arrayOfNulls(size)
                }

            }

}
