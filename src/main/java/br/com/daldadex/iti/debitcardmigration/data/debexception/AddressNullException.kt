/*
 * Declares an unchecked exception with no fields or message of its own.
 */
package br.com.daldadex.iti.debitcardmigration.data.debexception

class AddressNullException : RuntimeException()
