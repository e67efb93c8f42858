/*
 * Builds the EdicaoFormatoCashinAutomatico analytics state and four actions reported against it:
 * back, continue, decide-later and a separate monthly-reminder action. Every action passes the
 * state getter as context, and that getter creates a new State each time it is read, so renaming
 * it changes all four. The object survives parcelling as a singleton by writing and reading one
 * marker int.
 */
package br.com.daldadex.iti.mygoals.analytics.update

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsThreeActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object MyGoalsOrganizationFormatEditingAnalytics : MyGoalsThreeActionAnalytics {
    /**
     * This is not an overridden member, so callers can reach it only through this object and not
     * through the MyGoalsThreeActionAnalytics type.
     */
    fun monthlyReminderAction(): Action =
        MyGoalsAnalytics.createAction(
            "EdicaoFormatoLembreteMensal",
            state
        )

    override val decideLaterAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "EdicaoFormatoDepositoAutomatico",
                state
            )

    override val continueAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "ContinuarEdicaoFormato",
                state
            )

    override val state: State
        get() =
            MyGoalsAnalytics.createState(
                "EdicaoFormatoCashinAutomatico",
            )

    override val backAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "VoltarEdicaoFormato",
                state
            )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MyGoalsOrganizationFormatEditingAnalytics> {
        // Consumes the single int written by writeToParcel and returns the existing object.
        override fun createFromParcel(parcel: Parcel): MyGoalsOrganizationFormatEditingAnalytics {
            parcel.readInt()
            return MyGoalsOrganizationFormatEditingAnalytics
        }

        override fun newArray(size: Int): Array<MyGoalsOrganizationFormatEditingAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
