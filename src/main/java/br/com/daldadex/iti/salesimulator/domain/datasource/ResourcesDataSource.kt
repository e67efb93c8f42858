/*
 * Reads a string-array resource by id as a list of strings.
 */
package br.com.daldadex.iti.salesimulator.domain.datasource

import androidx.annotation.ArrayRes

interface ResourcesDataSource {
    fun getStringList(@ArrayRes stringResId: Int): List<String>
}
