package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Singleton with a third, decide-later action. Every action is tagged with the same state that
 * getState reports.
 */
object MyGoalsUpdateBaseFragmentAnalytics : MyGoalsTwoActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EdicaoEscolhaData")

    override val backAction: Action get() = MyGoalsAnalytics.createAction(
        "VoltarEdicaoEscolhaData",
        MyGoalsAnalytics.createState("EdicaoEscolhaData")
    )

    override val continueAction: Action get() = MyGoalsAnalytics.createAction(
        "SalvarEdicaoEscolhaData",
        MyGoalsAnalytics.createState("EdicaoEscolhaData")
    )

    override val decideLaterAction: Action get() = MyGoalsAnalytics.createAction(
        "DecidirDepoisDataMinhasMetas",
        MyGoalsAnalytics.createState("EdicaoEscolhaData")
    )

    override fun describeContents(): Int = 0

    /**
     * One placeholder int, which must match the single readInt in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsUpdateBaseFragmentAnalytics> =
        object : Parcelable.Creator<MyGoalsUpdateBaseFragmentAnalytics> {

            override fun createFromParcel(source: Parcel): MyGoalsUpdateBaseFragmentAnalytics {
                // Reads and drops the placeholder, then returns the singleton so identity survives
                // the parcel round trip.
                source.readInt()
                return MyGoalsUpdateBaseFragmentAnalytics
            }

            override fun newArray(size: Int): Array<MyGoalsUpdateBaseFragmentAnalytics?> = arrayOfNulls(size)
        }
}
