package br.com.daldadex.iti.paymentcheckout.domain.entity

import com.daldadex.iti.data.session.EntityType
import java.io.Serializable

/**
 *
 * Holds data related to source holder need to perform payment
 */
data class SourceHolder(
    /**
     * name
     */
    val name: String = "",

    /**
     * entityType
     */
    val entityType: EntityType = EntityType.UNKNOWN_ENTITY_TYPE,

    /**
     * documentNumber
     */
    val documentNumber: String = "",

    /**
     * bankAccount
     */
    val bankAccount: BankAccount = BankAccount(),

    /**
     *cityCode
     */
    val cityCode: String = "",

    /**
     * companyName
     */
    val companyName: String = "",

) : Serializable
