/*
 * Item ID and name setters here return Unit, so unlike the other setters they cannot be chained.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface ITaggingEcommerce : ITagging {
  fun setItemId(itemId: String)
  fun setItemName(itemName: String)
}
