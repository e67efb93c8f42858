package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marking an interface method as an endpoint service access method.
 * <p>
 * This annotation is intended to be used together with, for example, the
 * {@code GET} or {@code POST} method to indicate request information method type.
 * </p>
 * <p>
 * <b>Example method:</b>
 * </p>
 * <pre><code>
 *
 *  &#64;POST(path = "sample/path")
 * 	&#64;MicroserviceRequest
 *  void request( &#64;Body OBJECT search )
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface MicroserviceRequest
{
}
