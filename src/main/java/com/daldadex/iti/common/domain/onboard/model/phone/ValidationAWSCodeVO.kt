/*
 * Holds a phone number, a verification code and an optional validation id, which Gson maps to
 * snake_case JSON keys and Android passes between components as a Parcelable. The parcel writer
 * and the Creator must handle fields in the same order.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO

data class ValidationAWSCodeVO(@SerializedName("phone_number") val phoneNumber: String = "",
                               @SerializedName("key") val code: String = "",
                               @SerializedName("validation_id") val validationId: String? = ""
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The Creator reads fields back in this order, so reordering either side swaps the values.
   */
  override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
    writeString(phoneNumber)
    writeString(code)
    writeString(validationId)
  }

  class Creator : Parcelable.Creator<ValidationAWSCodeVO> {
    /**
     * Only validationId may come back null; the first two reads are asserted non-null.
     */
    override fun createFromParcel(parcel: Parcel): ValidationAWSCodeVO
            = ValidationAWSCodeVO(parcel.readString()!!, parcel.readString()!!, parcel.readString())

    override fun newArray(size: Int): Array<ValidationAWSCodeVO?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ValidationAWSCodeVO> = Creator()

    // The full phone number is the three parts of the DTO joined in order.
    fun create(from: UserCellPhoneDTO, code: String, validationId: String?): ValidationAWSCodeVO {
      // For example, parts "1", "22" and "333" give "122333", with no separators added.
      val phone = with(from) { countryCode.plus(areaCode).plus(number) }
      return ValidationAWSCodeVO(phone, code, validationId)
    }

  }
}
