/*
 * Use-case contract that takes a document string and completes through a Single of Unit.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import io.reactivex.Single

interface UpdateParentDocumentUseCase {
    fun updateParentDocument(parentDocument: String): Single<Unit>
}
