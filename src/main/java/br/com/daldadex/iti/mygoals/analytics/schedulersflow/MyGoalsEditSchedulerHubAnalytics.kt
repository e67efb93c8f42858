package br.com.daldadex.iti.mygoals.analytics.schedulersflow

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsThreeActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * All four actions share the state from getState, so events from this screen group under one state
 * name.
 */
object MyGoalsEditSchedulerHubAnalytics : MyGoalsThreeActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EdicaoOrganizacaoMensal")

    override val backAction: Action get() = MyGoalsAnalytics.createAction(
        "VoltarEdicaoOrganizacaoMensal",
        MyGoalsAnalytics.createState("EdicaoOrganizacaoMensal")
    )

    /**
     * Not an override, so callers reach it only through this object, not through a
     * MyGoalsThreeActionAnalytics reference.
     */
    fun formatAction(): Action = MyGoalsAnalytics.createAction(
        "FormatoEdicaoOrganizacaoMensal",
        MyGoalsAnalytics.createState("EdicaoOrganizacaoMensal")
    )

    override val decideLaterAction: Action get() = MyGoalsAnalytics.createAction(
        "ValorEdicaoOrganizacaoMensal",
        MyGoalsAnalytics.createState("EdicaoOrganizacaoMensal")
    )

    override val continueAction: Action get() = MyGoalsAnalytics.createAction(
        "DataEdicaoOrganizacaoMensal",
        MyGoalsAnalytics.createState("EdicaoOrganizacaoMensal")
    )

    override fun describeContents(): Int = 0

    /**
     * Placeholder int only. createFromParcel reads exactly one int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsEditSchedulerHubAnalytics> =
        object : Parcelable.Creator<MyGoalsEditSchedulerHubAnalytics> {

            override fun createFromParcel(source: Parcel): MyGoalsEditSchedulerHubAnalytics {
                // Discards the placeholder and returns the singleton rather than building a new
                // object.
                source.readInt()
                return MyGoalsEditSchedulerHubAnalytics
            }

            override fun newArray(size: Int): Array<MyGoalsEditSchedulerHubAnalytics?> = arrayOfNulls(size)
        }

}
