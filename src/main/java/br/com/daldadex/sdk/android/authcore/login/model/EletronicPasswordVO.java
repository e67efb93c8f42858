/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package br.com.daldadex.sdk.android.authcore.login.model;

public class EletronicPasswordVO {

}
