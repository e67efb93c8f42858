/*
 * Exception with no message or cause, so only its type identifies the failure.
 */
package br.com.daldadex.iti.home.common.exceptions

class EmptyDocumentException: Exception()
