// Stand-in for ksoap2's SoapObject: a named SOAP element and its properties (child elements) in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return text.append('}').toString();
    }

    // <name xmlns="namespace"><property>value</property>...</name>
    void write(StringBuilder xml) {
        xml.append('<').append(name).append(" xmlns=\"").append(namespace).append("\">");
        for (int i = 0; i < values.size(); i++) {
            String value = String.valueOf(values.get(i)).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            xml.append('<').append(names.get(i)).append('>').append(value).append("</").append(names.get(i)).append('>');
        }
        xml.append("</").append(name).append('>');
    }

    // An element with child elements reads as a SoapObject of them, one with text as a SoapPrimitive,
    // and one with no content as an empty SoapObject, shown as "anyType{}".
    static Object read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), "anyType");
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                object.addProperty(child.getLocalName(), read((Element) child));
            }
        }
        String text = element.getTextContent();
        if (object.getPropertyCount() > 0 || text.isEmpty()) {
            return object;
        }
        return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), text);
    }
}
