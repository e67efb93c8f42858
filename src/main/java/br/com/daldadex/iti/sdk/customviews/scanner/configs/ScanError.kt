/*
 * The error outcome of a scan, a subclass of ScanResult.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

class ScanError protected constructor() : ScanResult()
