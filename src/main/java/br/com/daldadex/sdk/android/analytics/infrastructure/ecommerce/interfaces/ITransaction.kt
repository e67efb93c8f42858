/*
 * Transaction event contract whose setters cover identifiers, coupon, currency and monetary
 * amounts, each returning ITransaction so the calls chain.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface ITransaction : ITagging {
  fun setAffiliation(affiliation: String): ITransaction
  fun setCoupon(coupon: String): ITransaction
  fun setCurrency(currency: String): ITransaction
  fun setShipping(shipping: Double): ITransaction
  fun setTax(tax: Double): ITransaction
  fun setTransactionId(transactionId: String): ITransaction
  fun setValue(value: Double): ITransaction
}
