package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is intended to be used together with the method and indicates URL path parameter.
 *
 * <pre><code>
 *
 *  &#64;DELETE(path = "sample/path/{param1}/{param2}/{param3}")
 *  &#64;MicroserviceRequest
 *  void request( &#64;Path( "param1" ) String param1, &#64;Path( "param2" ) String param2, &#64;Path( "param3" ) String param3 )
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.PARAMETER )
public @interface Path
{
	/**
	 * Path parameter name.
	 *
	 * @return Path parameter name.
	 *
	 */
	String value();

	boolean encoded() default false;
}
