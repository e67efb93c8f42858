/*
 * Describes an onboarding flow: user and client details, an optional proposal and age limits, and
 * an ordered ScreenFlowBO of ScreenBO entries. Each ScreenBO has a screen type and an optional
 * ScreenDataBO string map. ScreenBO and ScreenDataBO can be written to and rebuilt from an Android
 * Parcel; ScreenBO writes a presence flag and then hands its optional payload to ScreenDataBO.
 * ScreenFlowBO and OnboardFlowBO are not Parcelable. Equality is hand-written at each level, so
 * two flows are equal only when all ten properties match and their screen lists match element by
 * element in the same order.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.type.ClientType
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType as ScreenTypeBO

class OnboardFlowBO(
    val isDynamicFlow: Boolean,
    val onboardingId: String,
    val screenFlow: ScreenFlowBO,
    val clientType: ClientType,
    val isEarlyRegistration: Boolean,
    val userFirstName: String,
    val proposal: ProductProposal? = null,
    private val minimumAge: Int? = null,
    private val underAgeLimit: Int? = null,
    private val hasMinimumAgeTag: Boolean? = null
) {
    /** Returns true when no screen in [screenFlow] is of type [ScreenTypeBO.INVALID]. */
    fun areAllScreensInvalid(screenFlow: ScreenFlowBO) = screenFlow.screens.none { it.screenType == ScreenTypeBO.INVALID }
    /**
     * Builds a new seven-screen sequence for non-clients that ends in SUCCESS, without reading any
     * property of this instance; none of the screens carries screen data, so each one parcels with
     * a 0 presence flag.
     */
    fun createDefaultScreenFlow(): ScreenFlowBO {
        val screens = mutableListOf(
            ScreenBO(screenType = ScreenTypeBO.NON_CLIENT_PERSONAL_DATA),
            ScreenBO(screenType = ScreenTypeBO.NON_CLIENT_ADDRESS),
            ScreenBO(screenType = ScreenTypeBO.NON_CLIENT_ADDRESS_COMPLEMENT),
            ScreenBO(screenType = ScreenTypeBO.NON_CLIENT_PHONE),
            ScreenBO(screenType = ScreenTypeBO.PASSWORD),
            ScreenBO(screenType = ScreenTypeBO.BIOMETRY),
            ScreenBO(screenType = ScreenTypeBO.SUCCESS)
        )

        return ScreenFlowBO(screens)
    }

    /**
     * One step of the flow; equality and hashing use both the type and the optional payload, so
     * two screens of the same type with different data are not equal.
     */
    class ScreenBO(
        val screenType: ScreenTypeBO,
        private val screenData: ScreenDataBO? = null
    ) : Parcelable {
        /**
         * Reads fields in the exact order writeToParcel writes them: the enum name, then an int
         * flag where 0 means no data and any other value means a ScreenDataBO follows. A null
         * string fails on the non-null assertion, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(
            screenType = ScreenTypeBO.valueOf(parcel.readString()!!),
            screenData = parcel.readInt().takeIf { it != 0 }?.let { ScreenDataBO.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(screenType.name)
            // The flag tells the reader whether to consume a nested ScreenDataBO; without it, a
            // missing payload could not be told apart from whatever the parcel holds next.
            if (screenData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                screenData.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenBO) return false

            if (screenType != other.screenType) return false
            if (screenData != other.screenData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = screenType.hashCode()
            // A null payload adds 0, so a screen without data hashes to 31 times its type's hash.
            result = 31 * result + (screenData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ScreenBO(screenType=$screenType, screenData=$screenData)"
        }

        companion object CREATOR : Parcelable.Creator<ScreenBO> {
            override fun createFromParcel(parcel: Parcel): ScreenBO {
                return ScreenBO(parcel)
            }

            override fun newArray(size: Int): Array<ScreenBO?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a string-to-string map; equals and hashCode defer to the map's own, which ignore entry
     * order.
     */
    class ScreenDataBO(
        private val data: HashMap<String, String>
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenDataBO) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "ScreenDataBO(data=$data)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the entry count first so the reader knows how many key/value pairs follow;
            // for a map of "step" to "2" the parcel holds 1, "step", "2".
            parcel.writeInt(data.size)
            data.entries.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScreenDataBO> {
            override fun createFromParcel(parcel: Parcel): ScreenDataBO {
                val hashMapLength = parcel.readInt()
                val hashHashMap = HashMap<String, String>(hashMapLength).apply {
                    for (i in 0 until hashMapLength) {
                        // orEmpty turns a null read into an empty string, so each pair yields a
                        // non-null key and value; if two keys read back the same, the later value
                        // overwrites the earlier one.
                        this[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
                    }
                }
                return ScreenDataBO(hashHashMap)
            }

            override fun newArray(size: Int): Array<ScreenDataBO?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Ordered list of screens whose equality is list equality, so the same screens in another
     * order make a different flow.
     */
    class ScreenFlowBO(
        val screens: List<ScreenBO>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenFlowBO) return false

            if (screens != other.screens) return false

            return true
        }

        override fun hashCode(): Int {
            return screens.hashCode()
        }

        override fun toString(): String {
            return "ScreenFlowBO(screens=$screens)"
        }
    }

    /**
     * Also compares the private age fields, so flows that differ only in minimumAge, underAgeLimit
     * or hasMinimumAgeTag are unequal even though callers cannot read those fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardFlowBO) return false

        if (isDynamicFlow != other.isDynamicFlow) return false
        if (onboardingId != other.onboardingId) return false
        if (screenFlow != other.screenFlow) return false
        if (clientType != other.clientType) return false
        if (isEarlyRegistration != other.isEarlyRegistration) return false
        if (userFirstName != other.userFirstName) return false
        if (proposal != other.proposal) return false
        if (minimumAge != other.minimumAge) return false
        if (underAgeLimit != other.underAgeLimit) return false
        if (hasMinimumAgeTag != other.hasMinimumAgeTag) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans contribute 1 or 0
        var result = if (isDynamicFlow) 1 else 0
        // Each step multiplies the running value by 31 before adding the next property's hash, so
        // the position of each property matters; nullable properties add 0 when null.
        result = 31 * result + onboardingId.hashCode()
        result = 31 * result + screenFlow.hashCode()
        result = 31 * result + clientType.hashCode()
        result = 31 * result + (if (isEarlyRegistration) 1 else 0)
        result = 31 * result + userFirstName.hashCode()
        result = 31 * result + (proposal?.hashCode() ?: 0)
        result = 31 * result + (minimumAge?.hashCode() ?: 0)
        result = 31 * result + (underAgeLimit?.hashCode() ?: 0)
        result = 31 * result + (hasMinimumAgeTag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints userFirstName and the private age fields in plain text.
     */
    override fun toString(): String {
        return "OnboardFlowBO(isDynamicFlow=$isDynamicFlow, onboardingId=$onboardingId, screenFlow=$screenFlow, " +
            "clientType=$clientType, isEarlyRegistration=$isEarlyRegistration, userFirstName=$userFirstName, " +
            "proposal=$proposal, minimumAge=$minimumAge, underAgeLimit=$underAgeLimit, hasMinimumAgeTag=$hasMinimumAgeTag)"
    }

}
