// Stand-in for ksoap2's PropertyInfo: a property's name and type.
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class<String> STRING_CLASS = String.class;

    public String name;
    public Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
