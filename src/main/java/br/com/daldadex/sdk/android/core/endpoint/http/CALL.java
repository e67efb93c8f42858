package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is intended to be used together with the {@code MicroserviceRequest}
 * method to indicate request information.
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface CALL
{
	/**
	 * Path for the call of endpoint method.
	 *
	 * @return Relative path for endpoint method.
	 *
	 */
	String path() default "";

	/**
	 * Method for the call of endpoint method.
	 *
	 * @return HTTP method of the request.
	 *
	 */
	CallMethod method();

	/**
	 * Operation key for the endpoint method.
	 *
	 * @return Operation key for the service method.
	 *
	 */
	String opKey() default "";
	
	/**
	 * Flag to append the deviceId to the request.
	 * 
	 * @return whether or not append deviceid to the request
	 *
	 */
	
	boolean deviceId() default false;
}
