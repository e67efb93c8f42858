/*
 * Product list event contract that adds chainable list ID and list name setters to ITagging.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface IProducts : ITagging {
  fun setProductsListID(productsListID: String): IProducts
  fun setProductsListName(productsListName: String): IProducts
}
