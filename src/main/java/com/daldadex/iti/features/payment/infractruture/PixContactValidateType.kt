package com.daldadex.iti.features.payment.infractruture

import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO

/**
 * The steps of validating a saved Pix contact against the Pix directory before paying it.
 */
sealed class PixContactValidateType

object PixContactLoading : PixContactValidateType()

/** The key now belongs to another person. */
class PixContactNewOwner(val contact: PixContactValidatedBO) : PixContactValidateType()

/** The key now points to another bank account of the same person. */
class PixContactNewBankAccount(val contact: PixContactValidatedBO) : PixContactValidateType()

class PixContactUnchanged(val contact: PixContactValidatedBO) : PixContactValidateType()

/** The user accepted the changed contact. */
class PixContactConfirmed(val contact: PixContactValidatedBO) : PixContactValidateType()

class PixContactError(val error: Throwable) : PixContactValidateType()
