/*
 * Builds the ImagemMinhasMetas analytics state and three actions tied to it. Each action getter
 * creates its own State with that same name instead of reading the state property, so the action
 * context matches the state on every access. Parcelling writes one marker int, and reading it back
 * returns this same singleton.
 */
package br.com.daldadex.iti.mygoals.analytics.stickerfragment

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object MyGoalsStickerAnalytics : MyGoalsTwoActionAnalytics {

    override val state: State
        get() = MyGoalsAnalytics.createState("ImagemMinhasMetas")

    override val backAction: Action
        get() = MyGoalsAnalytics.createAction(
            "VoltarImagemMinhasMetas",
            MyGoalsAnalytics.createState(
                "ImagemMinhasMetas"
            )
        )

    override val decideLaterAction: Action
        get() = MyGoalsAnalytics.createAction(
            "FecharImagemMinhasMetas",
            MyGoalsAnalytics.createState(
                "ImagemMinhasMetas"
            )
        )

    override val continueAction: Action
        get() = MyGoalsAnalytics.createAction(
            "ContinuarImagemMinhasMetas",
            MyGoalsAnalytics.createState(
                "ImagemMinhasMetas"
            )
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MyGoalsStickerAnalytics> {
        // The marker int is read and discarded so the read position matches what writeToParcel
        // wrote, and no new instance is made.
        override fun createFromParcel(parcel: Parcel): MyGoalsStickerAnalytics {
            parcel.readInt()
            return MyGoalsStickerAnalytics
        }

        override fun newArray(size: Int): Array<MyGoalsStickerAnalytics?> = arrayOfNulls(size)
    }
}
