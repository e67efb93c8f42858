/*
 * The successful outcome of a scan, covariant in T.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

class ScanSuccess<out T> protected constructor() : ScanResult()
