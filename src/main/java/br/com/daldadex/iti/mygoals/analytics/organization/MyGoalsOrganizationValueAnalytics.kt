/*
 * Stateless singleton for the one-action contract, giving a State with back and continue Actions
 * that MyGoalsAnalytics builds anew on each access. It is Parcelable with no fields: one int goes
 * out and, when read back, the same object is returned.
 */
package br.com.daldadex.iti.mygoals.analytics.organization

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsOrganizationValueAnalytics : MyGoalsOneActionAnalytics {
    override val state: State
        get() = MyGoalsAnalytics.createState("ValorDepositoAutomatico")
    override val backAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "VoltarValorDepositoAutomatico",
                state
            )
    /**
     * Built from a fresh state read, so it always carries the same state label as this object's
     * state getter.
     */
    override val continueAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "ContinuarValorDepositoAutomatico",
                state
            )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1, with no real content.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsOrganizationValueAnalytics> =
            object : Parcelable.Creator<MyGoalsOrganizationValueAnalytics> {

                // Skips the single int and returns the singleton itself instead of a new instance.
                override fun createFromParcel(parcel: Parcel): MyGoalsOrganizationValueAnalytics {
                    return MyGoalsOrganizationValueAnalytics.apply {
                        parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<MyGoalsOrganizationValueAnalytics?> {
                    return arrayOfNulls(size)
                }

            }


}
