/*
 * Serializable resource IDs for one tutorial page's image, title and description.
 */
package com.elrerix.ititutorial.viewpage

import java.io.Serializable

data class ViewPageData(
    val refImage: Int,
    val refTitle: Int,
    val refDescription: Int
) : Serializable
