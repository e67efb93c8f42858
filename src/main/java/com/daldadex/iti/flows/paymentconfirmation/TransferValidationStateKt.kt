/*
 * Declares TransferValidationStateKt, a class with no members or behavior.
 */
package com.daldadex.iti.flows.paymentconfirmation

class TransferValidationStateKt
