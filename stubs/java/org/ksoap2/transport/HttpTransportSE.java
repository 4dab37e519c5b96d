// Stand-in for ksoap2's HttpTransportSE: posts a SOAP 1.1 envelope over HTTP and reads the answer into it.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {
    private final String url;
    public boolean debug;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    // HTTP errors throw from getInputStream; a 500 carries a soap:Fault, which parse throws.
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.write().getBytes(StandardCharsets.UTF_8));
        }
        byte[] response;
        try (InputStream in = connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
                ? connection.getErrorStream() : connection.getInputStream()) {
            response = in.readAllBytes();
        }
        // Only the answer is kept, unlike ksoap2, which in debug mode also keeps requestDump.
        if (debug) {
            responseDump = new String(response, StandardCharsets.UTF_8);
        }
        envelope.parse(new ByteArrayInputStream(response));
    }
}
