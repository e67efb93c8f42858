/*
 * Reads a string-array resource through the stored Context and returns its entries as a List of
 * strings.
 */
package br.com.daldadex.iti.salesimulator.data.repository.resources

import android.content.Context

import br.com.daldadex.iti.salesimulator.domain.datasource.ResourcesDataSource

class ResourcesDataSourceImpl(private val context: Context) : ResourcesDataSource {
    override fun getStringList(stringResId: Int): List<String> = context.resources.getStringArray(stringResId).asList()
}
