// Stand-in for ksoap2's SoapEnvelope: the SOAP 1.1 envelope that carries a request out and its answer back.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;

    /**
     * The version is ignored and the envelope is always SOAP 1.1, unlike ksoap2, which also writes
     * 1.0 and 1.2.
     */
    public SoapEnvelope(int version) {
    }

    // The request document: soap:Envelope/soap:Body holding the body written by the subclass.
    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        writeBody(xml);
        return xml.append("</soap:Body></soap:Envelope>").toString();
    }

    // Reads the answer: the first element in soap:Body becomes bodyIn; a soap:Fault is thrown.
    public void parse(InputStream in) throws IOException {
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
        } catch (Exception e) {
            throw new IOException(e);
        }
        Node child = body.getFirstChild();
        while (!(child instanceof Element)) {
            child = child.getNextSibling();
        }
        Element first = (Element) child;
        if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            throw new IOException("SOAP fault: " + first.getElementsByTagName("faultstring").item(0).getTextContent());
        }
        bodyIn = parseBody(first);
    }

    protected abstract void writeBody(StringBuilder xml);

    protected abstract Object parseBody(Element element);
}
