/*
 * Sealed root of the scan outcomes, ScanSuccess and ScanError.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

sealed class ScanResult()
