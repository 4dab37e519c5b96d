package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the app's web services, for the tests and the start launcher only: the SOAP catalog,
 * sign-in and order services (Service.asmx), the SMS gateway (pushsms.php), the merchant pages and the
 * payment gateway (GetRSA.aspx, transaction, ccavResponseHandler.aspx) and the media host's pictures
 * and songs. It answers from the data in stubs/catalog.txt, on 127.0.0.1 port 80 and 443.
 */
public class StubServer {

    private static final String DATA = "stubs/catalog.txt";
    // For each hflag of a home row: the kind hid points at, and its id, name, picture and audio fields.
    private static final String[][] HOME = {
            {"song", "songid", "songname", "img1", "audiofile"},
            {"album", "albumid", "albumname", "img1", null},
            {"playlist", "playid", "title", "img", null},
            {"purpose", "id", "pomname", "pomimg", null},
            {"album", "albumid", "albumname", "img1", null},
            {"zoner", "id", "zomname", "zomimg", null},
            {"singer", "id", "singername", "img1", null},
            {"album", "albumid", "albumname", "img1", null},
            {"album", "albumid", "albumname", "img1", null},
            {"song", "songid", "songname", "img1", "audiofile"},
            {"album", "albumid", "albumname", "img1", null}};

    private static boolean started;
    private static final Map<String, List<Map<String, String>>> data = new HashMap<>();
    private static final List<String[]> sms = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> signedUp = new CopyOnWriteArrayList<>();
    // order id -> {amount, paid}
    private static final Map<String, String[]> orders = new ConcurrentHashMap<>();
    /**
     * The payment gateway's approval comes only from this flag, not from any card data.
     * /transaction records each order as paid or not from the flag's value at that moment, so
     * setPaid must be called before the app posts the payment.
     */
    private static volatile boolean paid;
    private static KeyPair rsa;
    private static byte[] png, mp3;

    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            String kind = null;
            for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
                if (line.startsWith("=")) {
                    kind = line.substring(1);
                    data.put(kind.split("\\|")[0], new ArrayList<>());
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] names = kind.split("\\|"), values = line.split("\\|", -1);
                    Map<String, String> record = new LinkedHashMap<>();
                    for (int i = 1; i < names.length; i++) {
                        record.put(names[i], values[i - 1]);
                    }
                    data.get(names[0]).add(record);
                }
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            rsa = generator.generateKeyPair();

            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) {
                image.setRGB(i % 64, i / 64, 0x7B1FA2);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            // Ten silent MPEG-1 Layer III frames: 128 kbit/s, 44.1 kHz, mono, 417 bytes each.
            out = new ByteArrayOutputStream();
            for (int i = 0; i < 10; i++) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0});
                out.write(new byte[413]);
            }
            mp3 = out.toByteArray();

            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password), password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newFixedThreadPool(3));
                server.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** {mobile, message} of each SMS received, in order. */
    public static List<String[]> smsSent() {
        return new ArrayList<>(sms);
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void reset() {
        sms.clear();
        signedUp.clear();
        orders.clear();
        paid = false;
    }

    private static void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int code = 200;
            String type = "text/plain";
            String text = "";
            byte[] body = null;
            if (path.equals("/Service.asmx")) {
                type = "text/xml; charset=utf-8";
                text = soap(exchange);
            } else if (path.equals("/pushsms.php")) {
                sms.add(new String[]{query.get("mobile"), query.get("message")});
                text = "SMS Sent Successfully";
            } else if (path.equals("/GetRSA.aspx")) {
                text = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
            } else if (path.equals("/transaction")) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                Map<String, String> values = query(new String(cipher.doFinal(Base64.getDecoder().decode(query.get("enc_val"))), StandardCharsets.UTF_8));
                String orderId = query.get("order_id");
                orders.put(orderId, new String[]{values.get("amount"), String.valueOf(paid)});
                exchange.getResponseHeaders().set("Location", query.get("redirect_url") + "?order_id=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8));
                code = 302;
            } else if (path.equals("/ccavResponseHandler.aspx")) {
                String[] order = orders.get(query.getOrDefault("order_id", ""));
                type = "text/html";
                text = "<html><body>" + (order == null ? "Transaction Cancelled!" : order[1].equals("true") ? "Transaction Successful!" : "Transaction Declined!") + "</body></html>";
            } else if (path.matches(".*\\.(jpg|jpeg|png)")) {
                type = "image/png";
                body = png;
            } else if (path.endsWith(".mp3")) {
                type = "audio/mpeg";
                body = mp3;
            } else {
                code = 404;
                text = "Not found: " + path;
            }
            if (body == null) {
                body = text.getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String query) {
        Map<String, String> values = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    values.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    // Reads the operation and its parameters, and writes its rows as the answer envelope.
    private static String soap(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Node node = factory.newDocumentBuilder().parse(exchange.getRequestBody())
                .getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
        while (!(node instanceof Element)) {
            node = node.getNextSibling();
        }
        Map<String, String> params = new HashMap<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                params.put(child.getLocalName(), child.getTextContent());
            }
        }
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        action = action == null ? "" : action.replace("\"", "");
        String op = action.isEmpty() ? node.getLocalName() : action.substring(action.lastIndexOf('/') + 1);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><")
                .append(op).append("Response xmlns=\"").append(node.getNamespaceURI()).append("\"><").append(op).append("Result>");
        for (Map<String, String> row : rows(op, params)) {
            xml.append("<Table>");
            for (Map.Entry<String, String> field : row.entrySet()) {
                String value = field.getValue().replace("&", "&amp;").replace("<", "&lt;");
                xml.append(value.isEmpty() ? "<" + field.getKey() + "/>" : "<" + field.getKey() + ">" + value + "</" + field.getKey() + ">");
            }
            xml.append("</Table>");
        }
        return xml.append("</").append(op).append("Result></").append(op).append("Response></soap:Body></soap:Envelope>").toString();
    }

    private static synchronized List<Map<String, String>> rows(String op, Map<String, String> params) {
        List<Map<String, String>> rows = new ArrayList<>();
        switch (op) {
            case "GetAlbumAll":
                return data.get("album");
            case "GetZonerAll":
                return data.get("zoner");
            case "GetSingerAll":
                return data.get("singer");
            case "GetPurposeAll":
                return data.get("purpose");
            case "GetSongsAll":
                for (Map<String, String> song : data.get("song")) {
                    Map<String, String> row = new LinkedHashMap<>(song);
                    row.put("albumname", find("album", "albumid", song.get("albumid")).get("albumname"));
                    rows.add(row);
                }
                return rows;
            case "GetPlaylistdetails":
                for (Map<String, String> list : data.get("playlist")) {
                    String[] songIds = list.get("songids").split(",");
                    for (String songId : songIds) {
                        Map<String, String> song = find("song", "songid", songId);
                        rows.add(row("playid", list.get("playid"), "title", list.get("title"), "songid", songId,
                                "songname", song.get("songname"), "albumid", song.get("albumid"),
                                "albumname", find("album", "albumid", song.get("albumid")).get("albumname"),
                                "audiofile", song.get("audiofile"), "noofsongs", String.valueOf(songIds.length),
                                "img", list.get("img"), "position", list.get("position"), "songimg", song.get("img1")));
                    }
                }
                return rows;
            case "GetHomeScreenAll":
                for (Map<String, String> home : data.get("home")) {
                    String[] kind = HOME[Integer.parseInt(home.get("hflag"))];
                    Map<String, String> item = find(kind[0], kind[1], home.get("hid"));
                    rows.add(row("id", home.get("id"), "hid", home.get("hid"), "hname", item.get(kind[2]),
                            "himage", item.get(kind[3]), "haudiofile", kind[4] == null ? "" : item.get(kind[4]),
                            "hflag", home.get("hflag"), "position", home.get("position")));
                }
                return rows;
            case "Signin": {
                Map<String, String> user = user("3".equals(params.get("flag")) ? "mobile" : "email", params.get("username"));
                boolean found = user != null && user.get("password").equals(params.get("password"));
                if (!found) {
                    user = row("veenaid", "", "name", "", "email", "", "mobile", "");
                }
                rows.add(row("successFlag", found ? "1" : "0", "veenaid", user.get("veenaid"), "name", user.get("name"),
                        "email", user.get("email"), "mobile", user.get("mobile")));
                return rows;
            }
            case "Signup": {
                Map<String, String> user = user("mobile", params.get("mobileno"));
                if (user == null && !params.get("emailid").isEmpty()) {
                    user = user("email", params.get("emailid"));
                }
                if (user != null) {
                    rows.add(row("successFlag", "1", "veenaid", user.get("veenaid")));
                    return rows;
                }
                // Sign-ups are held only in memory until reset, and their ids count on from the
                // catalog users: with 3 user records and 1 earlier sign-up, the next id is VM1005.
                String id = "VM" + (1001 + data.get("user").size() + signedUp.size());
                signedUp.add(row("veenaid", id, "name", params.get("name"), "email", params.get("emailid"),
                        "mobile", params.get("mobileno"), "password", params.get("password")));
                rows.add(row("successFlag", "0", "veenaid", id));
                return rows;
            }
            case "BuyNow":
            case "Subscription": {
                String[] order = orders.get(params.get("orderid"));
                boolean confirmed = order != null && order[1].equals("true") && order[0].equals(params.get("amount"));
                String item = op.equals("BuyNow") ? "songid" : "subplan";
                rows.add(row("sucessflag", confirmed ? "1" : "0", "mobileno", params.get("mobileno"),
                        "amount", params.get("amount"), item, params.get(item)));
                return rows;
            }
            default:
                // An unknown operation throws here; handle only prints the trace and closes the
                // exchange without sending a reply, where an ASMX service would answer with a SOAP
                // fault.
                throw new IllegalArgumentException("No such operation: " + op);
        }
    }

    private static Map<String, String> find(String kind, String field, String value) {
        for (Map<String, String> record : data.get(kind)) {
            if (record.get(field).equals(value)) {
                return record;
            }
        }
        return null;
    }

    private static Map<String, String> user(String field, String value) {
        Map<String, String> user = find("user", field, value);
        for (Map<String, String> record : signedUp) {
            if (user == null && record.get(field).equals(value)) {
                return record;
            }
        }
        return user;
    }

    private static Map<String, String> row(String... fieldsAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return row;
    }
}
