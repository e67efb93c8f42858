/* Stand-in for ksoap2's PropertyInfo as the vendor SDK repackaged it (no registry serves that copy): only the members this project's files call. */
package org.ksoap2.repackaged.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;

    public String name;
    public String namespace;
    public Object type = STRING_CLASS;
    protected Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
