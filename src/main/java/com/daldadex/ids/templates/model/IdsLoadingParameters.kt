/*
 * Flattens a loading screen's settings into one Parcel: the transition time, then the success,
 * error and footer parts, then the steps. Each nested part writes itself in sequence. The stream
 * holds no field names, so the read side must call the creators in exactly the same order.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

data class IdsLoadingParameters(val transitionTime: Long,
                                val successState: IdsLoadingSuccessState,
                                val errorState: IdsLoadingErrorState,
                                val footer: IdsLoadingFooter,
                                val loadingSteps: MutableList<IdsLoadingStep>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IdsLoadingParameters> {
        override fun createFromParcel(parcel: Parcel): IdsLoadingParameters {
            val transitionTime = parcel.readLong()
            val successState = IdsLoadingSuccessState.CREATOR.createFromParcel(parcel)
            val errorState = IdsLoadingErrorState.CREATOR.createFromParcel(parcel)
            val footer = IdsLoadingFooter.CREATOR.createFromParcel(parcel)
            // Steps are stored as a count followed by each step, without per-item markers
            val count = parcel.readInt()
            // Capacity comes from the count, so an empty list writes 0 and reads back as an empty
            // list that can still be changed.
            val loadingSteps = ArrayList<IdsLoadingStep>(count)
            for (i in 0 until count) {
                loadingSteps.add(IdsLoadingStep.CREATOR.createFromParcel(parcel))
            }
            return IdsLoadingParameters(transitionTime, successState, errorState, footer, loadingSteps)
        }

        override fun newArray(size: Int): Array<IdsLoadingParameters?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be mirrored in createFromParcel, or later fields will read
     * bytes meant for earlier ones.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(transitionTime)
        successState.writeToParcel(out,flags)
        errorState.writeToParcel(out,flags)
        footer.writeToParcel(out,flags)
        out.writeInt(loadingSteps.size)
        for (step in loadingSteps) {
            step.writeToParcel(out, flags)
        }
    }


}
