/*
 * Groups a data category's code, name, icon and all-checked flag with its sub-items.
 */
package br.com.daldadex.iti.feature.domain.model

data class DraftInfoUser(val dataCode:Int,val dataName: String, val icon:String, val isAllChecked:Boolean, val subData:List<SubData>)
