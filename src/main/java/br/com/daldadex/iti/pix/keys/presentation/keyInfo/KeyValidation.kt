package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import br.com.daldadex.sdk.android.auth_ui_tokpag.email.EmailValidatorListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.CellphoneValidatorListener

/** A screen that receives the sign-in SDK's e-mail and phone code checks. */
interface KeyValidation : EmailValidatorListener, CellphoneValidatorListener
