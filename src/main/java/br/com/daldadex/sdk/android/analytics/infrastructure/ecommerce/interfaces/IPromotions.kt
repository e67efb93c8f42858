/*
 * Promotion event contract with chainable setters for the promotion identity, its creative name
 * and slot, and a location ID, each returning IPromotions.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface IPromotions : ITagging {
  fun setPromotionId(promotionId: String): IPromotions
  fun setPromotionName(promotionName: String): IPromotions
  fun setCreativeName(creativeName: String): IPromotions
  fun setCreativeSlot(creativeSlot: String): IPromotions
  fun setLocationId(locationId: String): IPromotions
}
