/*
 * Lists the two document types a document can have: CPF and CNPJ.
 */
package br.com.daldadex.iti.safelist.domain.bo

enum class DocumentTypeBO {
    CPF,
    CNPJ
}
