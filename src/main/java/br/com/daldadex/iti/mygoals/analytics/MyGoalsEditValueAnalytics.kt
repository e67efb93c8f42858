/*
 * Implements MyGoalsOneActionAnalytics for the edit-amount screen and makes the singleton
 * Parcelable.
 */
package br.com.daldadex.iti.mygoals.analytics

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics

internal object MyGoalsEditValueAnalytics : MyGoalsOneActionAnalytics, Parcelable {

    private fun createAction(valueKeyId: String) = MyGoalsAnalytics.createAction(
        valueKeyId,
        state
    )

    /**
     * A getter, not a stored value: each read builds a new State and reads the session id again.
     * Both actions read it.
     */
    override val state get() = MyGoalsAnalytics.createState("EditarQuantoQuerJuntar")

    override val backAction get() = createAction("VoltarEditarQuantoQuerJuntar")

    override val continueAction get() = createAction("SalvarEditarQuantoQuerJuntar")

    override fun describeContents() = 0

    /**
     * Writes only a marker int, because the object holds no data to save.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    // Always restores the single instance
    @JvmField
    val CREATOR: Parcelable.Creator<MyGoalsEditValueAnalytics> =
        object : Parcelable.Creator<MyGoalsEditValueAnalytics> {
            override fun createFromParcel(parcel: Parcel): MyGoalsEditValueAnalytics {
                // Consumes the marker so later reads from the same parcel stay aligned.
                parcel.readInt()
                return MyGoalsEditValueAnalytics
            }

            override fun newArray(size: Int): Array<MyGoalsEditValueAnalytics?> = arrayOfNulls(size)
        }
}
