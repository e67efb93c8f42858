package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is intended to be used together with {@code GET} method and
 * indicates a {@code GET} parameter.
 * <pre><code>
 *
 *  &#64;GET(path = "sample/path")
 *  &#64;MicroserviceRequest
 *  void request( &#64;Query( "name1" ) String name1, &#64;Query( "name2" ) String name2, &#64;Query( "name3" ) String name3 )
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.PARAMETER )
public @interface Query
{
	/**
	 * Query parameter name.
	 *
	 * @return URL query parameter name.
	 *
	 */
	String value();

	/**
	 * Flag to specify the parameter part is already URL-encoded.
	 *
	 * @return true if the parameter part is already URL-encoded.
	 *
	 */
	boolean encoded() default false;
}
