/*
 * Base tagging contract that extends IAnalytics with an event name getter and a Bundle-taking
 * addItems that returns ITagging.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.ecommerce.interfaces

import android.os.Bundle

import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalytics

interface ITagging : IAnalytics {
  fun getEvent(): String
  fun addItems(bundle: Bundle): ITagging
}
