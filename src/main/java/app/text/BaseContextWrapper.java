/*
 * Abstract ContextWrapper that delegates to a base Context and requires every subclass to supply a
 * string tag.
 */
package app.text;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {

    public BaseContextWrapper(Context base) {
        super(base);
    }

    public abstract String getTag();
}
