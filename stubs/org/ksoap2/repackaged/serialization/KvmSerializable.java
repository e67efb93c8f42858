/* Stand-in for ksoap2's serialization interface as the vendor SDK repackaged it (no registry serves that copy): only the members this project's files call. */
package org.ksoap2.repackaged.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
