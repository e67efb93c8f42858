/*
 * Holds one question text paired with its answer text.
 */
package br.com.daldadex.it.model.domain.transferinfo

class TransferInfoQuestion(val question: String, val answer: String)
