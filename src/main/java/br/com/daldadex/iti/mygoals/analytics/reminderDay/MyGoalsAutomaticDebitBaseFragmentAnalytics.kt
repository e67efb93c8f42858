/*
 * Supplies one analytics state, plus continue and back actions built on it, as a stateless
 * singleton that can be put in a Parcel. Each getter calls MyGoalsAnalytics again on every read.
 * Parceling only writes a marker int, which unparceling consumes before returning this same
 * object.
 */
package br.com.daldadex.iti.mygoals.analytics.reminderDay

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object MyGoalsAutomaticDebitBaseFragmentAnalytics : MyGoalsOneActionAnalytics {

    override val state: State get() = MyGoalsAnalytics.createState("EscolherDataDepositoAutomatico")

    /**
     * Both actions repeat the state label used by state, so renaming it means editing all three
     * strings together.
     */
    override val continueAction: Action get() = MyGoalsAnalytics.createAction("ContinuarEscolherDataDepositoAutomatico", MyGoalsAnalytics.createState("EscolherDataDepositoAutomatico"))

    override val backAction: Action get() = MyGoalsAnalytics.createAction("VoltarEscolherDataDepositoAutomatico", MyGoalsAnalytics.createState("EscolherDataDepositoAutomatico"))

    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsAutomaticDebitBaseFragmentAnalytics> =
            object : Parcelable.Creator<MyGoalsAutomaticDebitBaseFragmentAnalytics> {

                override fun createFromParcel(source: Parcel): MyGoalsAutomaticDebitBaseFragmentAnalytics {
                    // Reads the marker int to keep the Parcel position aligned, then returns the
                    // singleton rather than a copy.
                    source.readInt()
                    return MyGoalsAutomaticDebitBaseFragmentAnalytics
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGoalsAutomaticDebitBaseFragmentAnalytics>(size)

            }

    override fun describeContents()
        = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
    }

}
