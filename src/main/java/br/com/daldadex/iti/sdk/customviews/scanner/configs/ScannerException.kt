/*
 * Runtime failure whose message is the code as text, or "null" when there is no code.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

class ScannerException(val code: Int? = null): RuntimeException(code.toString())
