/*
 * Fluent builder for e-commerce data. Each adiciona method returns the builder so calls can chain,
 * and geraBundle() produces the Bundle.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.os.Bundle

import java.util.HashMap

interface IEcommerceBuilder {

    fun adicionaItemId(item_id: String): IEcommerceBuilder

    fun adicionaItemName(item_name: String): IEcommerceBuilder

    fun adicionaExtra(extra: HashMap<String, Any>): IEcommerceBuilder

    fun getTypeEcommerce(): String

    fun geraBundle(): Bundle

}
