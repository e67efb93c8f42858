package com.daldadex.iti.flows.paymentconfirmation

import android.os.Parcelable

sealed class TransferValidationState : Parcelable {
}
