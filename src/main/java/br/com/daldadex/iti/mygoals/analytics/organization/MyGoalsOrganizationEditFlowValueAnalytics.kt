/*
 * Stateless singleton meeting the one-action contract: a State plus back and continue Actions,
 * each rebuilt through MyGoalsAnalytics whenever read. Because it has no decide-later slot, it
 * cannot be passed where a two-action analytics object is expected. Its Parcelable part writes one
 * int and gives back the same instance when read.
 */
package br.com.daldadex.iti.mygoals.analytics.organization

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsOrganizationEditFlowValueAnalytics : MyGoalsOneActionAnalytics {

    override val state: State
        get() = MyGoalsAnalytics.createState("EditarValorDepositoAutomaticoCriacao")
    /**
     * The action label is passed as written, together with the state built on this read.
     */
    override val backAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "VoltarValorDepositoAutomaticoConfirmacaoCriacao",
                state
            )
    override val continueAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "ContinuarValorDepositoAutomaticoConfirmacaoCriacao",
                state
            )

    /**
     * 0 signals that no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the single int 1; the matching read in CREATOR must stay in step with this write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsOrganizationEditFlowValueAnalytics> =
            object : Parcelable.Creator<MyGoalsOrganizationEditFlowValueAnalytics> {

                // Reads the one int and returns the existing object; there are no fields to
                // restore.
                override fun createFromParcel(parcel: Parcel): MyGoalsOrganizationEditFlowValueAnalytics {
                    return MyGoalsOrganizationEditFlowValueAnalytics.apply {
                        parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<MyGoalsOrganizationEditFlowValueAnalytics?> {
                    return arrayOfNulls(size)
                }

            }


}
