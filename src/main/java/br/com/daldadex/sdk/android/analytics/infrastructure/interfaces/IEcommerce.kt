package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.app.Activity
import android.os.Bundle

/**
 * Contract for e-commerce event taggings
 */
interface IEcommerce : ITagueamento {
	/**
	 * Sends a e-commerce activity tagging
	 *
	 * @param activity Nullable context that can be used to extract a name for a tagging event
	 * @param bundleAction A Bundle containing the parameters that can be used in the tagging event
	 * @param typeEvent A *non null* string containing the type of e-commerce to be tagged
	 *
	 * @return An instance of this very same object
	 *
	 * ```
	 * ItauDigitalAnalytics.getEcommerce().track(<activity>, <bundle>, <event>).activate(this)
	 * ```
	 *
	 */
	fun track(
		activity: Activity? = null,
		bundleAction: Bundle,
		typeEvent: String,
	): IEcommerce

	/**
	 * Sends a e-commerce activity tagging
	 *
	 * @param activity Nullable context that can be used to extract a name for a tagging event
	 * @param valueAction A *non null* string containing the type of e-commerce to be tagged. See
	 * EventEcommerceEnum for sample
	 * @param data An instance of IEcommerceBuilder created with
	 * ```
	 * ItauDigitalAnalytics.dataBuilder()
	 *      .createEcommerceBuilder(<EventEcommerceEnum>)
	 * ```
	 * ItauDigitialAnalytics also provides sub fragments for e-commerce such as:
	 * *ItauDigitalAnalytics.dataBuilder().createEcommerceBuilderView()
	 * *ItauDigitalAnalytics.dataBuilder().createEcommerceBuilder()
	 *
	 * @return An instance of ITagueamento as in the base component interface
	 *
	 * ``````
	 * ItauDigitalAnalytics.getEcommerce().track(
	 * 	<Nullable Activity>,
	 * 	<String>,
	 * 	ItauDigitalAnalytics.dataBuilder()
	 *      .createEcommerceBuilder(EventEcommerceEnum.<event value>)
	 * )
	 * ``````
	 */
	fun track(
		activity: Activity? = null,
		valueAction: String,
		data: IEcommerceBuilder,
	): ITagueamento

	/**
	 * @suppress
	 */
	override fun isGA4(): Boolean = super.isGA4()
}
