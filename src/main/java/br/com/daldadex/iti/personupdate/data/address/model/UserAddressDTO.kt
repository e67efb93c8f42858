/*
 * Holds a postal address as eight strings that Gson maps to and from the JSON keys named in each
 * SerializedName, and that Android can pass between components as a Parcelable. writeToParcel
 * writes the fields in constructor order, and Creator.parseParcel reads them back in that same
 * order, so the two must change together. equals and hashCode both use all eight fields.
 */
package br.com.daldadex.iti.personupdate.data.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string except country, which defaults to "BR".
 */
class UserAddressDTO(@SerializedName("logradouro") val street: String = "", @SerializedName("numero") val number: String = "", @SerializedName("complemento") val complement: String = "", @SerializedName("bairro") val neighborhood: String = "", @SerializedName("cidade") val city: String = "", @SerializedName("cep") val zipcode: String = "", @SerializedName("uf") val state: String = "", @SerializedName("pais") val country: String = "BR") : Parcelable {
  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
        return 0
      }

  override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is UserAddressDTO) return false

        other as UserAddressDTO

        if(this.street != other.street) return false
        if(this.number != other.number) return false
        if(this.complement != other.complement) return false
        if(this.neighborhood != other.neighborhood) return false
        if(this.city != other.city) return false
        if(this.zipcode != other.zipcode) return false
        if(this.state != other.state) return false
        if(this.country != other.country) return false

        return true
      }

  /**
   * Mixes each field's hash into the result with multiplier 31, in the same field order as equals,
   * so equal addresses hash alike.
   */
  override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + complement.hashCode()
        result = 31 * result + neighborhood.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + zipcode.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + country.hashCode()
        return result
      }

  override fun toString(): String {
        return """UserAddressDTO(street=${this.street}, number=${this.number}, complement=${this.complement}, neighborhood=${this.neighborhood}, city=${this.city}, zipcode=${this.zipcode}, state=${this.state}, country=${this.country})"""
      }

  /**
   * This write order defines the parcel layout; the flags argument is not used.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.street)
        parcel.writeString(this.number)
        parcel.writeString(this.complement)
        parcel.writeString(this.neighborhood)
        parcel.writeString(this.city)
        parcel.writeString(this.zipcode)
        parcel.writeString(this.state)
        parcel.writeString(this.country)
      }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for it when
     * unparceling.
     */
    @JvmField final val CREATOR: Parcelable.Creator<UserAddressDTO> = Creator()
  }

  class Creator : Parcelable.Creator<UserAddressDTO> {
        fun parseParcel(parcel: Parcel) : UserAddressDTO {
              // Reads eight strings by position; a null string throws NullPointerException through
              // the non-null assertion.
              return UserAddressDTO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
          }

        override fun createFromParcel(parcel: Parcel): UserAddressDTO {
              return parseParcel(parcel)
          }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<UserAddressDTO?> {
              return createArray(size)
          }

        fun createArray(size: Int): Array<UserAddressDTO?> {
              return arrayOfNulls<UserAddressDTO>(size)
          }
      }
}
