/*
 * Runs a payment in a WebView. A background task downloads the merchant's public key, encrypts
 * amount and currency with it, and then loads the gateway page with the order fields. A
 * WebViewClient watches each finished page; once the return or cancel address is reached, injected
 * script passes the page's HTML to a JavaScript bridge, which starts NavigationDrawer with the
 * status and order fields and closes this screen. The starting intent must carry the key address,
 * access code, order id, merchant id, amount, currency and both return addresses.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The payment screen. Fetches the merchant's RSA key, encrypts amount and currency with it, opens
 * the gateway's page, and when the gateway returns to redirect_url or cancel_url, hands the page's
 * status text back to NavigationDrawer together with the order.
 */
public class WebViewActivity extends Activity {

    private static final String GATEWAY_URL = "https://pay.gateway.example/transaction";
    private Intent mainIntent;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mainIntent = getIntent();
        webview = (WebView) findViewById(R.id.webview);
        // The key download and encryption need the network, so they run off the main thread before
        // any page is loaded.
        new RenderView().execute();
    }

    private class RenderView extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            try {
                // The key page's body is the Base64 of an X.509 (DER) RSA public key.
                URL url = new URL(mainIntent.getStringExtra("rsa_key_url") + "?access_code=" + mainIntent.getStringExtra("access_code")
                        + "&order_id=" + mainIntent.getStringExtra("order_id"));
                BufferedReader reader = new BufferedReader(new InputStreamReader(((HttpURLConnection) url.openConnection()).getInputStream()));
                StringBuilder key = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, so a key sent across several lines
                    // becomes one Base64 string.
                    key.append(line);
                }
                reader.close();
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
                        new X509EncodedKeySpec(Base64.decode(key.toString().trim(), Base64.DEFAULT)));
                // With PKCS#1 padding the plaintext must be at least 11 bytes shorter than the
                // key, for example at most 245 bytes for a 2048-bit key.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                String vEncVal = "amount=" + mainIntent.getStringExtra("amount") + "&currency=" + mainIntent.getStringExtra("currency");
                // NO_WRAP leaves out line breaks, so the value can be URL-encoded as one
                // parameter.
                return Base64.encodeToString(cipher.doFinal(vEncVal.getBytes("UTF-8")), Base64.NO_WRAP);
            } catch (Exception e) {
                Log.e("WebViewActivity", "RSA key: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String encVal) {
            // Any failure in the key step gives null: the user sees a message and the screen
            // closes without opening the gateway.
            if (encVal == null) {
                Toast.makeText(WebViewActivity.this, "Payment page could not be opened.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            final String redirectUrl = mainIntent.getStringExtra("redirect_url");
            final String cancelUrl = mainIntent.getStringExtra("cancel_url");
            // Script must be on for the injected javascript: call to run and reach the bridge.
            webview.getSettings().setJavaScriptEnabled(true);
            // The bridge name must match window.HTMLOUT in the script loaded below.
            webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String page = url.split("\\?")[0];
                    if (page.startsWith(redirectUrl.split("\\?")[0]) || page.startsWith(cancelUrl.split("\\?")[0])) {
                        // Sends the whole HTML of the page, wrapped in a head tag, to processHTML.
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }
            });
            try {
                // The two return addresses and the encrypted value are URL-encoded because they
                // hold characters such as ":", "/", "+" and "="; the other fields are sent as they
                // are.
                webview.loadUrl(GATEWAY_URL + "?command=initiateTransaction"
                        + "&merchant_id=" + mainIntent.getStringExtra("merchant_id")
                        + "&order_id=" + mainIntent.getStringExtra("order_id")
                        + "&access_code=" + mainIntent.getStringExtra("access_code")
                        + "&redirect_url=" + URLEncoder.encode(redirectUrl, "UTF-8")
                        + "&cancel_url=" + URLEncoder.encode(cancelUrl, "UTF-8")
                        + "&enc_val=" + URLEncoder.encode(encVal, "UTF-8"));
            } catch (Exception e) {
                // If encoding fails, it is only logged: no page loads and the screen stays open.
                Log.e("WebViewActivity", "loadUrl: " + e);
            }
        }
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            // The status is the response page's text, e.g. "Transaction Successful!".
            String status = html.replaceAll("<[^>]*>", "").trim();
            // WebView calls processHTML on its own background thread, not the main thread;
            // starting an activity from it still works.
            Intent intent = new Intent(WebViewActivity.this, NavigationDrawer.class);
            intent.putExtra("transStatus", status);
            intent.putExtra("amount", mainIntent.getStringExtra("amount"));
            intent.putExtra("mobileno", mainIntent.getStringExtra("mobileno"));
            intent.putExtra("orderid", mainIntent.getStringExtra("order_id"));
            // Song and subscription fields are copied only if the starting intent had them, so the
            // result carries the same kind of purchase.
            if (mainIntent.hasExtra("songid")) {
                intent.putExtra("songid", mainIntent.getStringExtra("songid"));
                intent.putExtra("songtitle", mainIntent.getStringExtra("songtitle"));
                intent.putExtra("audiofile", mainIntent.getStringExtra("audiofile"));
            }
            if (mainIntent.hasExtra("subscription")) {
                intent.putExtra("subscription", mainIntent.getStringExtra("subscription"));
            }
            startActivity(intent);
            // Closing the screen keeps Back from returning to the gateway page.
            finish();
        }
    }
}
