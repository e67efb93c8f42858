/*
 * Plain value holder for one selectable category, whose icon may be null.
 */
package br.com.daldadex.iti.pix.keys.presentation.selectkeys

data class CategoryItem(
    val key: String,
    val title: String,
    val icon: String?
)
