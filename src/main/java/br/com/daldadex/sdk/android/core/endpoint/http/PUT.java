package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation indicates that the annotated method should be used as a source of {@code PUT} requests.
 * <pre><code>
 *
 *  &#64;PUT(path = "sample/path")
 *  &#64;MicroserviceRequest
 *  void request()
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface PUT
{
	/**
	 * Path for the call of endpoint method.
	 *
	 * @return Relative path for endpoint method.
	 *
	 */
	String path() default "";

	/**
	 * Operation key for the endpoint method.
	 *
	 * @return Operation key for the service method.
	 *
	 */
	String opKey() default "";
	
	/**
	 * Flag to append the deviceId to the request.
	 */
	boolean deviceId() default false;
}
