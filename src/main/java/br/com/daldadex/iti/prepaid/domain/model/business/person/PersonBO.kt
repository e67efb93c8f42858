/*
 * Person record in which every field is non-null; the foundation or birthday date is kept as a
 * String, and income or invoicing is the only numeric field, a Double.
 */
package br.com.daldadex.iti.prepaid.domain.model.business.person

data class PersonBO (
    val clientId: String,
    val cpfCnpj: String,
    val personType: String,
    val completeName: String,
    val socialName: String,
    val preferredName: String,
    val foundationBirthdayDate: String,
    val cadastralSituation: String,
    val occupation: String,
    val incomeInvoicing: Double
)
