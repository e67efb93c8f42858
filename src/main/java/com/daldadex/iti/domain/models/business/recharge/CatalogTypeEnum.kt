/*
 * Catalog categories, each mapped to a catalogType string identical to its constant name.
 */
package com.daldadex.iti.domain.models.business.recharge

enum class CatalogTypeEnum(val catalogType: String) {
    REGULAR(catalogType = "REGULAR"),
    STUDENT(catalogType = "STUDENT"),
    TEACHER(catalogType = "TEACHER"),
    INVALID(catalogType = "INVALID"),
    ;

    companion object
}
