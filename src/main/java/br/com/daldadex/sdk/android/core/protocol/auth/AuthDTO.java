/*
 * Empty class with no fields or methods, returned by AuthProtocol.handleTokenAppData.
 */
package br.com.daldadex.sdk.android.core.protocol.auth;

public class AuthDTO {
}
