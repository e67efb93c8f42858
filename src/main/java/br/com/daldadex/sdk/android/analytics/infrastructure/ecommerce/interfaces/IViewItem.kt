/*
 * Item view event contract with chainable currency and value setters.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

interface IViewItem : ITagging {
  fun setCurrency(currency: String): IViewItem
  fun setValue(value: Double): IViewItem
}
