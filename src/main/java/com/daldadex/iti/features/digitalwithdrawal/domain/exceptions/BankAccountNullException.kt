/*
 * Unchecked exception with no message or cause; callers tell it apart by type.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.exceptions

class BankAccountNullException : RuntimeException()
