/*
 * Holds one consent draft entry for a brand, with its draft status and optional consent id, plus
 * the logo sources required by IBrandLogo. Equality, hashing and toString are written by hand over
 * all nine constructor values. The create method returns a new instance with chosen values
 * replaced.
 */
package br.com.daldadex.iti.feature.domain.model

import android.graphics.Bitmap

class DraftItemModel(
    val brandId: String,
    val draftId: String,
    val brandName:String,
    var consentId: String?,
    var status: ConsentDraftStatus,
    override var bitmapImage: Bitmap? = null,
    override var rawImageBase64: String? = null,
    override var drawableRes:Int? = null,
    override val brand: String = ""
):IBrandLogo {

    /**
     * Two items are equal only when all nine values match, and bitmapImage is compared through
     * Bitmap's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftItemModel) return false

        if (brandId != other.brandId) return false
        if (draftId != other.draftId) return false
        if (brandName != other.brandName) return false
        if (consentId != other.consentId) return false
        if (status != other.status) return false
        if (bitmapImage != other.bitmapImage) return false
        if (rawImageBase64 != other.rawImageBase64) return false
        if (drawableRes != other.drawableRes) return false
        if (brand != other.brand) return false

        return true
    }

    /**
     * Combines the same nine values as equals with the 31 multiplier, with nulls counting as 0, so
     * equal items hash alike; changing consentId, status or an image field changes the hash.
     */
    override fun hashCode(): Int {
        var result = brandId.hashCode()
        result = 31 * result + draftId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + (consentId?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (bitmapImage?.hashCode() ?: 0)
        result = 31 * result + (rawImageBase64?.hashCode() ?: 0)
        result = 31 * result + (drawableRes?.hashCode() ?: 0)
        result = 31 * result + brand.hashCode()
        return result
    }

    override fun toString(): String =
        "DraftItemModel(brandId=$brandId, draftId=$draftId, brandName=$brandName, consentId=$consentId, status=$status, bitmapImage=$bitmapImage, rawImageBase64=$rawImageBase64, drawableRes=$drawableRes, brand=$brand)"

    /**
     * Works like a data class copy: each parameter defaults to this item's current value, so
     * create(status = s) keeps everything else and yields a new object, leaving this one
     * unchanged.
     */
    fun create(brandId : String = this.brandId,
               draftId : String = this.draftId,
               brandName : String = this.brandName,
               consentId: String? = this.consentId,
               status: ConsentDraftStatus = this.status,
               bitmap: Bitmap? = this.bitmapImage,
               rawBase64 :String? = this.rawImageBase64,
               drawableId :Int?= this.drawableRes,
               brand: String = this.brand
  ) :DraftItemModel = let {
      return   DraftItemModel(
          brandId ,
          draftId ,
          brandName ,
          consentId,
          status ,
          bitmap ,
          rawBase64 ,
          drawableId ,
          brand
      )
  }



}
