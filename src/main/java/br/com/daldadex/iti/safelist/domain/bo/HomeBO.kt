/*
 * Bundles the three page objects and an account id into one Parcelable. Each nested page is
 * written straight into the same parcel through that page's own writeToParcel, not as a separate
 * parcelable entry. The parcel therefore holds one flat run of fields: the safe-list page, the
 * input-key page, the exclusion page, and then accountId.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable

class HomeBO(
    val safeListPage: SafeListPageBO,
    val inputKeyPage: InputKeyPageBO,
    val exclusionPage: ExclusionPageBO,
    val accountId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeBO) return false

        if (this.safeListPage != other.safeListPage) return false
        if (this.inputKeyPage != other.inputKeyPage) return false
        if (this.exclusionPage != other.exclusionPage) return false
        if (this.accountId != other.accountId) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, in a fixed order, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = safeListPage.hashCode()
        result = 31 * result + inputKeyPage.hashCode()
        result = 31 * result + exclusionPage.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeBO(safeListPage=$safeListPage, inputKeyPage=$inputKeyPage, exclusionPage=$exclusionPage, " +
                "accountId=$accountId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        safeListPage.writeToParcel(this, flags)
        inputKeyPage.writeToParcel(this, flags)
        exclusionPage.writeToParcel(this, flags)
        writeString(accountId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeBO> {
            // The nested CREATORs must be called in the same order as in writeToParcel, because
            // Parcel reads run in sequence from the current position. Swapping two of them would
            // put strings into the wrong fields or fail on a null read.
            override fun createFromParcel(source: Parcel) = with(source) {
                HomeBO(
                    safeListPage = SafeListPageBO.CREATOR.createFromParcel(source),
                    inputKeyPage = InputKeyPageBO.CREATOR.createFromParcel(source),
                    exclusionPage = ExclusionPageBO.CREATOR.createFromParcel(source),
                    accountId = readString()!!
                )
            }

            override fun newArray(size: Int): Array<HomeBO?> = arrayOfNulls(size)
        }
    }
}
