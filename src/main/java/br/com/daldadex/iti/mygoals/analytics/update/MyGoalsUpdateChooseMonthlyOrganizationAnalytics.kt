/*
 * Builds the OrganizacaoCashinEdicao analytics state and the back, decide-later and continue
 * actions reported against it, with each getter creating a new value on every read. The actions
 * pass the state property as context, so changing its name changes all three. Parcelling writes
 * one marker int, and reading consumes that int and returns this same singleton.
 */
package br.com.daldadex.iti.mygoals.analytics.update

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object MyGoalsUpdateChooseMonthlyOrganizationAnalytics : MyGoalsTwoActionAnalytics {
    override val decideLaterAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "DefinirLembreteOrgCashinEdicao",
                state
            )

    override val continueAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "CriarDepositoOrgCashinEdicao",
                state
            )

    override val state: State
        get() =
            MyGoalsAnalytics.createState(
                "OrganizacaoCashinEdicao",
            )

    override val backAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "VoltarOrgCashinEdicao",
                state
            )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing but the marker is stored because the object carries no data of its own, and the
     * reader must take exactly one int back out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MyGoalsUpdateChooseMonthlyOrganizationAnalytics> {
        override fun createFromParcel(parcel: Parcel): MyGoalsUpdateChooseMonthlyOrganizationAnalytics {
            parcel.readInt()
            return MyGoalsUpdateChooseMonthlyOrganizationAnalytics
        }

        override fun newArray(size: Int): Array<MyGoalsUpdateChooseMonthlyOrganizationAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
