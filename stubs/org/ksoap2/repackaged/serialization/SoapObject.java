/* Stand-in for ksoap2's SoapObject as the vendor SDK repackaged it (no registry serves that copy): only the members this project's files call. */
package org.ksoap2.repackaged.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final List<PropertyInfo> properties = new ArrayList<>();

    public int getPropertyCount() {
        return properties.size();
    }

    /** Copies name, namespace, type and value of the property at index into info. */
    public void getPropertyInfo(int index, PropertyInfo info) {
        PropertyInfo p = properties.get(index);
        info.name = p.name;
        info.namespace = p.namespace;
        info.type = p.type;
        info.setValue(p.getValue());
    }

    /** The named property's value as text, or the default when it is absent or null. */
    public String getPropertySafelyAsString(String name, String defaultValue) {
        for (PropertyInfo p : properties) {
            if (name.equals(p.name)) {
                return p.getValue() == null ? defaultValue : p.getValue().toString();
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SoapObject{");
        for (PropertyInfo p : properties) {
            sb.append(p.name).append('=').append(p.getValue()).append("; ");
        }
        return sb.append('}').toString();
    }
}
