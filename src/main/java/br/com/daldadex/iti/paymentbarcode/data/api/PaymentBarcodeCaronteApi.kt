/*
 * Declares an empty API interface tagged for cloud access as AwsType.CHARON.
 */
package br.com.daldadex.iti.paymentbarcode.data.api

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi

@CloudApi(awsType = AwsType.CHARON)
interface PaymentBarcodeCaronteApi
