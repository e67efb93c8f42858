/*
 * Wraps a ValidationAWSCodeVO under the "request_param" JSON key and parcels it with no data of
 * its own.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidationAWSCodeDTO(@SerializedName("request_param") val requestParam: ValidationAWSCodeVO) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationAWSCodeDTO> =
            object : Parcelable.Creator<ValidationAWSCodeDTO> {
                override fun createFromParcel(parcel: Parcel): ValidationAWSCodeDTO {
                    return ValidationAWSCodeDTO(parcel)
                }

                override fun newArray(size: Int): Array<ValidationAWSCodeDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reading goes straight to the CREATOR of ValidationAWSCodeVO, so the parcel must hold exactly
     * what requestParam.writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        requestParam = ValidationAWSCodeVO.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegating without writing any header keeps this layout identical to the wrapped
        // object's, which the Parcel constructor relies on.
        requestParam.writeToParcel(parcel, flags)
    }
}
