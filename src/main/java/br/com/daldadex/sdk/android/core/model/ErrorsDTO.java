package br.com.daldadex.sdk.android.core.model;

/**
 * One entry of the "errors" list of a router answer; handed on as read.
 */
public class ErrorsDTO {
}
