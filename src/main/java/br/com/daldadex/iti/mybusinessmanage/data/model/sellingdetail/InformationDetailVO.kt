/*
 * An information block of a sale detail; all five fields are nullable strings.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

data class InformationDetailVO (
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null,
    val nsu: String? = null,
    val date: String? = null
)
