package br.com.daldadex.iti.reinsertion.domain.model.response

/**
 * The renegotiations answer has the debts answer's shape (sections, total and messages).
 */
typealias RenegotiationsResponse = SectionsAndMessagesResponse
