/*
 * Class with no members or state, so every instance carries no data.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.model

@Suppress("unused")
class Empty
