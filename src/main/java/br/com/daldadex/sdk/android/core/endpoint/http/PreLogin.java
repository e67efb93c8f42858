package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is intended to be used to indicate request PRE LOGIN.
 * <pre><code>
 *
 *  &#64;PreLogin(opKey = "YOUR_OP_KEY")
 *  public void preLogin( ResponseListener<T> callback )
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface PreLogin
{
	/**
	 * Operation key for the service method.
	 *
	 * @return Operation Key for the service method.
	 *
	 */
	String opKey() default "";
}
