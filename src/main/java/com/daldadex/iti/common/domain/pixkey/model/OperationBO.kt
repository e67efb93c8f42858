/*
 * Limits operations to two singletons, PORTABILITY and OWNERSHIP, allowing exhaustive when checks.
 */
package com.daldadex.iti.common.domain.pixkey.model

sealed class OperationBO {
    object PORTABILITY: OperationBO()
    object OWNERSHIP: OperationBO()
}
