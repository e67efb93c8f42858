/*
 * Holds the display values for one consent management row and makes them Parcelable by hand.
 * createFromParcel reads the fields in exactly the order writeToParcel writes them, booleans as 1
 * or 0 and the optional expiredDate behind a presence flag, so the two must change together. The
 * computed properties expose the same values under other names, with two read from one field and
 * one inverted.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter

import android.os.Parcel
import android.os.Parcelable

import com.daldadex.iti.features.openbankinguserconsent.model.domain.ExpiredDate
import kotlinx.parcelize.parcelableCreator

data class ManagementModelUi(
    val brandText: String,
    val expiredDate: ExpiredDate?,
    val showExpiredDate: Boolean,
    val showRenewLabel: Boolean,
    val statusNameRes: Int,
    val showStatusIcon: Boolean,
    val statusIconRes: Int,
    val statusIconColorRes: Int,
    val statusTextColorRes: Int,
    val needAccessibility: Boolean,
    val arrowContentDescriptionRes: Int,
    val showArrowButton: Boolean,
    val showDeleteButton: Boolean,
    val showTryAgainButton: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagementModelUi> =
            object : Parcelable.Creator<ManagementModelUi> {
                // The !! throws if the parcel holds a null string here; writeToParcel writes the
                // non-null brandText, so a parcel it produced always has one.
                override fun createFromParcel(source: Parcel): ManagementModelUi {
                    return ManagementModelUi(
                        brandText = source.readString()!!,
                        expiredDate = if (source.readInt() == 0) null else parcelableCreator<ExpiredDate>().createFromParcel(source),
                        showExpiredDate = source.readInt() != 0,
                        showRenewLabel = source.readInt() != 0,
                        statusNameRes = source.readInt(),
                        showStatusIcon = source.readInt() != 0,
                        statusIconRes = source.readInt(),
                        statusIconColorRes = source.readInt(),
                        statusTextColorRes = source.readInt(),
                        needAccessibility = source.readInt() != 0,
                        arrowContentDescriptionRes = source.readInt(),
                        showArrowButton = source.readInt() != 0,
                        showDeleteButton = source.readInt() != 0,
                        showTryAgainButton = source.readInt() != 0,
                    )
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator expects.
                override fun newArray(size: Int): Array<ManagementModelUi?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /* The names the management view holders read these values under. */
    val title: String get() = brandText
    /**
     * statusVisible and isRenewable both read showRenewLabel, so they are always equal.
     */
    val statusVisible: Boolean get() = showRenewLabel
    val isRenewable: Boolean get() = showRenewLabel
    val subtitleRes: Int get() = statusNameRes
    val statusResId: Int get() = statusNameRes
    val subtitleColorRes: Int get() = statusTextColorRes
    val iconVisible: Boolean get() = showStatusIcon
    val iconTextRes: Int get() = statusIconRes
    val iconColorRes: Int get() = statusIconColorRes
    /**
     * Inverted: a model with needAccessibility true reports isHidden false.
     */
    val isHidden: Boolean get() = !needAccessibility
    val accessibilityResId: Int get() = arrowContentDescriptionRes
    val isArrowVisible: Boolean get() = showArrowButton
    val isDeleteVisible: Boolean get() = showDeleteButton
    val isTryAgainVisible: Boolean get() = showTryAgainButton
    val isExpiredVisible: Boolean get() = showExpiredDate

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandText)
        // The presence flag goes first so the reader knows whether date fields follow; for
        // example, a null date writes just 0, and the next int read is showExpiredDate.
        if (expiredDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The date writes its own fields inline, and the ExpiredDate creator reads them back
            // in createFromParcel.
            expiredDate.writeToParcel(dest, flags)
        }
        dest.writeInt(if (showExpiredDate) 1 else 0)
        dest.writeInt(if (showRenewLabel) 1 else 0)
        dest.writeInt(statusNameRes)
        dest.writeInt(if (showStatusIcon) 1 else 0)
        dest.writeInt(statusIconRes)
        dest.writeInt(statusIconColorRes)
        dest.writeInt(statusTextColorRes)
        dest.writeInt(if (needAccessibility) 1 else 0)
        dest.writeInt(arrowContentDescriptionRes)
        dest.writeInt(if (showArrowButton) 1 else 0)
        dest.writeInt(if (showDeleteButton) 1 else 0)
        dest.writeInt(if (showTryAgainButton) 1 else 0)
    }
}
