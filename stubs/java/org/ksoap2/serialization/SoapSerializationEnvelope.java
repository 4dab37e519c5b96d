// Stand-in for ksoap2's SoapSerializationEnvelope: writes a SoapObject request and reads the answer into SoapObjects.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Ignored here, unlike ksoap2, where it shapes requests for .NET services.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    // The result inside <OpResponse>: its first property.
    public Object getResponse() {
        SoapObject response = (SoapObject) bodyIn;
        return response.getPropertyCount() == 0 ? null : response.getProperty(0);
    }

    @Override
    protected void writeBody(StringBuilder xml) {
        ((SoapObject) bodyOut).write(xml);
    }

    @Override
    protected Object parseBody(Element element) {
        return SoapObject.read(element);
    }
}
