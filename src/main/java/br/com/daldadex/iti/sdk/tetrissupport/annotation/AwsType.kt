/*
 * The two AWS access kinds a CloudApi annotation can declare.
 */
package br.com.daldadex.iti.sdk.tetrissupport.annotation

enum class AwsType {
    CHARON,
    UNPROTECTED
}
