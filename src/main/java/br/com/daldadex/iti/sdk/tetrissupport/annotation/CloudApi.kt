/*
 * Tags a cloud API with its AWS access kind, CHARON unless set.
 */
package br.com.daldadex.iti.sdk.tetrissupport.annotation

annotation class CloudApi(val awsType: AwsType = AwsType.CHARON)
