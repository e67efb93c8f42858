/*
 * Describes one e-commerce item through setters that each return the same IItemEcommerce, so calls
 * can be chained, while builder() yields the Bundle form of the item. Index and quantity are Long
 * values, and price and discount are Double values.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

import android.os.Bundle

interface IItemEcommerce {
  /**
   * Returns a Bundle, which is the type that ITagging.addItems accepts.
   */
  fun builder(): Bundle
  fun setAffiliation(affiliation: String): IItemEcommerce
  fun setCoupon(coupon: String): IItemEcommerce
  fun setCreativeName(creativeName: String): IItemEcommerce
  fun setCreativeSlot(creativeSlot: String): IItemEcommerce
  fun setCurrency(currency: String): IItemEcommerce
  fun setDiscount(discount: Double): IItemEcommerce
  fun setIndex(index: Long): IItemEcommerce
  fun setItemBrand(itemBrand: String): IItemEcommerce
  /**
   * Five category levels are separate setters, itemCategory through itemCategory5.
   */
  fun setItemCategory(itemCategory: String): IItemEcommerce
  fun setItemCategory2(itemCategory2: String): IItemEcommerce
  fun setItemCategory3(itemCategory3: String): IItemEcommerce
  fun setItemCategory4(itemCategory4: String): IItemEcommerce
  fun setItemCategory5(itemCategory5: String): IItemEcommerce
  fun setItemListId(itemListId: String): IItemEcommerce
  fun setItemListName(itemListName: String): IItemEcommerce
  fun setItemVariant(itemVariant: String): IItemEcommerce
  fun setLocationId(itemVariant: String): IItemEcommerce
  fun setPrice(price: Double): IItemEcommerce
  fun setPromotionId(promotionId: String): IItemEcommerce
  fun setPromotionName(promotionName: String): IItemEcommerce
  fun setQuantity(quantity: Long): IItemEcommerce
}
