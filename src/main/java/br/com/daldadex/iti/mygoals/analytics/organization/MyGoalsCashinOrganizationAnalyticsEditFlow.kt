/*
 * Fills the two-action Parcelable contract for a summary screen: the continue slot and the
 * decide-later slot hold this screen's own action labels. Every getter is recomputed through
 * MyGoalsAnalytics, and each action passes the state built in the same read. Parceling writes one
 * int and unparceling returns this same singleton.
 */
package br.com.daldadex.iti.mygoals.analytics.organization

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsCashinOrganizationAnalyticsEditFlow : MyGoalsTwoActionAnalytics {

    override val state: State
        get() = MyGoalsAnalytics.createState("OrgCashinResumo")
    override val backAction: Action
        get() = MyGoalsAnalytics.createAction("VoltarOrgCashinResumo",state);
    /**
     * Called continueAction only to fit the interface; callers reach this label through that name.
     */
    override val continueAction: Action
        get() = MyGoalsAnalytics.createAction("CriarDepositoAutomaticoOrgCashinResumo",state);
    /**
     * Likewise filled into the decide-later slot of the interface.
     */
    override val decideLaterAction: Action
        get() = MyGoalsAnalytics.createAction("DefinirLembreteOrgCashinResumo",state);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int 1, which carries no data; createFromParcel reads exactly one int to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsCashinOrganizationAnalyticsEditFlow> =
            object : Parcelable.Creator<MyGoalsCashinOrganizationAnalyticsEditFlow> {

                // Consumes the int and returns the singleton, so identity survives a round trip
                // through a Parcel.
                override fun createFromParcel(parcel: Parcel): MyGoalsCashinOrganizationAnalyticsEditFlow {
                    return MyGoalsCashinOrganizationAnalyticsEditFlow.apply {
                        parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<MyGoalsCashinOrganizationAnalyticsEditFlow?> {
                    return arrayOfNulls(size)
                }
            }

}
