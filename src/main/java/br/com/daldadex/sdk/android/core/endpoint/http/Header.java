package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation indicates a request parameter that is sent as an HTTP header param.
 *
 * <pre><code>
 *
 *  &#64;POST(path = "sample/path")
 *  &#64;MicroserviceRequest
 *  void request( &#64;Header( "name1" ) String name1, &#64;Header( "name2" ) String name2, &#64;Header( "name3" ) String name3 )
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.PARAMETER )
public @interface Header
{
	/**
	 * Value for header param.
	 *
	 * @return Header parameter name.
	 *
	 */
	String value();
}
