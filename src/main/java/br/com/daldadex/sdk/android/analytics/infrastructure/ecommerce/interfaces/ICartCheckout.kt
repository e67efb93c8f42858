/*
 * Checkout event contract with chainable currency, value and coupon setters built on ITagging.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface ICartCheckout : ITagging {
  fun setCurrency(currency: String): ICartCheckout
  fun setValue(value: Double): ICartCheckout
  fun setCoupon(coupon: String): ICartCheckout
}
