/*
 * Builds the analytics state and the back, decide-later and continue actions reported under the
 * EditarEscolhaDaImagem state. Each getter creates a new value through MyGoalsAnalytics on every
 * read, and every action takes the state property as its context. The object is Parcelable so it
 * can travel in a Bundle: writing stores one marker int, and reading consumes it and hands back
 * the same singleton.
 */
package br.com.daldadex.iti.mygoals.analytics.stickerfragment

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object MyGoalsEditStickerAnalytics : MyGoalsTwoActionAnalytics {
    override val state: State
        get() = MyGoalsAnalytics.createState("EditarEscolhaDaImagem")

    override val backAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "VoltarEditarEscolhaDaImagem",
                state
            )

    override val decideLaterAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "VoltarEditarEscolhaDaImagem",
                state
            )

    override val continueAction: Action
        get() =
            MyGoalsAnalytics.createAction(
                "SalvarEditarEscolhaDaImagem",
                state
            )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the marker is written because the object has no fields to save, so createFromParcel
     * must read exactly this one int to keep the parcel position aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MyGoalsEditStickerAnalytics> {
        override fun createFromParcel(parcel: Parcel): MyGoalsEditStickerAnalytics {
            parcel.readInt()
            return MyGoalsEditStickerAnalytics
        }

        override fun newArray(size: Int): Array<MyGoalsEditStickerAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
