/*
 * Cart event contract with chainable currency and monetary value setters.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface IShoppingCart : ITagging {
  fun setCurrency(currency: String): IShoppingCart
  fun setValue(value: Double): IShoppingCart
}
