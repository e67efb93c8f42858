/*
 * Holds a parsed onboarding flow. OnboardScreenFlowBO keeps the screens in order, and each
 * OnboardScreenBO has a type, two progress percentages and optional ScreenDataBO key/value data.
 * Only ScreenDataBO is Parcelable; the outer types are not. Because clientType is a var and the
 * screen list is mutable, every holder of the same instance sees changes made through any other.
 */
package com.daldadex.iti.common.domain.onboard.model.flow

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.proposal.ProductProposal

/** An onboarding flow as the app walks it: its screens in order and what the server said of the client. */
data class OnboardFlowBO(
    val isDynamic: Boolean,
    val onboardingId: String,
    val flowType: FlowType,
    val onboardScreenFlowBO: OnboardScreenFlowBO,
    var clientType: ClientType,
    val isEarlyRegistration: Boolean,
    val firstName: String,
    val proposal: ProductProposal? = null,
    val minimumAge: Int? = null,
    val underAgeLimit: Int? = null,
    val hasMinimumAgeTag: Boolean? = null,
    val isMinorAdModalEnabled: Boolean = false,
    val modalMinorAdCreditInfo: ArrayList<String>? = null,
    val preAnalysisApproval: Boolean = true,
    val isIdentityVerified: Boolean = false
) {

    /**
     * A MutableList, so screens can be added, removed or reordered in place on a shared instance.
     */
    data class OnboardScreenFlowBO(val screens: MutableList<OnboardScreenBO>)

    /**
     * Both percentages default to 0.0 when they are not given.
     */
    data class OnboardScreenBO(
        val screenType: ScreenType,
        val screenPercent: Double = 0.0,
        val nextScreenPercent: Double = 0.0,
        val screenData: ScreenDataBO? = null
    )

    /** The key/value data the server sends with a screen. */
    data class ScreenDataBO(val data: HashMap<String, String>) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The parcel holds the entry count first, then key and value alternating. For example,
            // {a=1} is written as 1, "a", "1"; the read side uses the count as its loop bound.
            parcel.writeInt(data.size)
            data.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the static CREATOR field that Android's Parcelable
         * lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<ScreenDataBO> {
            override fun createFromParcel(parcel: Parcel): ScreenDataBO {
                val data = HashMap<String, String>()
                // Reads the key before the value, matching the write order. The !! throws if the
                // parcel holds null where a string is expected.
                repeat(parcel.readInt()) { data[parcel.readString()!!] = parcel.readString()!! }
                return ScreenDataBO(data)
            }

            override fun newArray(size: Int): Array<ScreenDataBO?> = arrayOfNulls(size)
        }
    }
}
