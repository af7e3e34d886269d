package com.belvetix.tnsomeeting.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.moquette.broker.Server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the servers the app talks to: the meeting REST API (api.meeting.example and
 * api1.meeting.example), the MQTT broker with the meeting data, Aliyun OSS uploads, file downloads
 * and the WeChat and Facebook sign-in calls. Runs in-process on free loopback ports; start() points
 * the app at it through Java's proxy settings (HTTPS, used only for the Graph host, goes through a
 * CONNECT tunnel to a certificate that start() makes trusted) and MqttThread's broker setting;
 * stop() undoes that.
 */
public class StandInServer {

    /** Read by model/mqtt/MqttThread where it builds the broker URL. */
    public static final String MQTT_URL_PROPERTY = "mqtt.server.url";
    private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost",
            "https.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType", MQTT_URL_PROPERTY};
    private static final String KEY_PASSWORD = "standin";
    /** A self-signed certificate for the HTTPS host the app calls (the Facebook Graph API), made once. */
    private static File sKeyStore;

    final MeetingApi api = new MeetingApi(this);
    private HttpServer mHttp;
    private HttpsServer mHttps;
    private ServerSocket mTunnel;
    private ExecutorService mExecutor;
    private Server mBroker;
    private int mBrokerPort;
    private MeetingBot mBot;
    private final Map<String, String> mSavedProperties = new HashMap<>();
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());

    public StandInServer start() throws IOException {
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mHttp.createContext("/", this::handle);
        mHttp.setExecutor(mExecutor);
        mHttp.start();
        startHttps();

        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            mBrokerPort = free.getLocalPort();
        }
        config.setProperty("port", String.valueOf(mBrokerPort));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("netty.mqtt.message_size", String.valueOf(16 * 1024 * 1024));
        mBroker = new Server();
        mBroker.startServer(config);
        // the broker may take a moment after startServer returns to accept connections
        for (int i = 0; ; i++) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), mBrokerPort)) {
                break;
            } catch (IOException e) {
                if (i == 500) {
                    throw e;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        mBot = new MeetingBot(api, mqttUrl());
        mBot.start();

        for (String key : PROPERTIES) {
            mSavedProperties.put(key, System.getProperty(key));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(mTunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", sKeyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEY_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(MQTT_URL_PROPERTY, mqttUrl());
        return this;
    }

    public void stop() {
        for (Map.Entry<String, String> e : mSavedProperties.entrySet()) {
            if (e.getValue() == null) {
                System.clearProperty(e.getKey());
            } else {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
        if (mBot != null) {
            mBot.stop();
        }
        if (mBroker != null) {
            // the broker's threads wind down for two seconds more: no need to wait for them
            new Thread(mBroker::stopServer, "standin-broker-stop").start();
        }
        if (mHttp != null) {
            mHttp.stop(0);
            mHttps.stop(0);
            try {
                mTunnel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mExecutor.shutdownNow();
        }
    }

    /**
     * HTTPS through the proxy: a CONNECT on the tunnel port is answered and its bytes are piped to
     * an HTTPS server holding a self-signed certificate for graph.facebook.com, which start() makes
     * the trusted one.
     */
    private void startHttps() throws IOException {
        synchronized (StandInServer.class) {
            if (sKeyStore == null) {
                File file = File.createTempFile("standin", ".p12");
                file.delete();
                file.deleteOnExit();
                // Unlike the real Facebook Graph host, whose certificate chains to a public
                // certificate authority, this host presents a self-signed certificate made here by
                // keytool, which the app's HTTPS calls accept only because start() points
                // javax.net.ssl.trustStore at this key store.
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                        "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-alias", "standin", "-dname", "CN=graph.facebook.com", "-ext", "SAN=dns:graph.facebook.com",
                        "-storetype", "PKCS12", "-keystore", file.getPath(),
                        "-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD).redirectErrorStream(true).start();
                readAll(keytool.getInputStream());
                try {
                    if (keytool.waitFor() != 0) {
                        throw new IOException("keytool failed");
                    }
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                sKeyStore = file;
            }
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(sKeyStore)) {
                keyStore.load(in, KEY_PASSWORD.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            mHttps = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            mHttps.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        mHttps.createContext("/", this::handle);
        mHttps.setExecutor(mExecutor);
        mHttps.start();

        mTunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        mExecutor.execute(() -> {
            while (!mTunnel.isClosed()) {
                try {
                    Socket client = mTunnel.accept();
                    mExecutor.execute(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), mHttps.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            mExecutor.execute(() -> pipe(server, c));
            pipe(c, server);
        } catch (IOException e) {
            // the connection ended
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the connection ended
        }
    }

    public int httpPort() {
        return mHttp.getAddress().getPort();
    }

    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mBrokerPort;
    }

    MeetingBot bot() {
        return mBot;
    }

    // ---- hooks for tests and the start ----

    /** The last SMS code issued to this account (login or bind-mobile), or null. */
    public String lastSmsCode(String account) {
        return api.lastSmsCode(account);
    }

    /** As if the user scanned the WeChat QR code for this state and agreed. */
    public void markWeChatScanned(String state) {
        api.markWeChatScanned(state);
    }

    /** As if the user entered this user_code at facebook.com/device and agreed. */
    public void markFacebookTaken(String userCode) {
        api.markFacebookTaken(userCode);
    }

    /** What assist/version answers; the default is version 0, so no newer version. */
    public void setVersion(int versionNumber, String versionLabel, String versionInfo,
                           int upgradeType, String downloadUrl) {
        api.setVersion(versionNumber, versionLabel, versionInfo, upgradeType, downloadUrl);
    }

    /** Stores a file and answers the URL it is served at on the meeting host. */
    public String putFile(String name, String contentType, byte[] bytes) {
        return api.putFile(name, contentType, bytes);
    }

    /** The JSON of a meeting's board for a pattern, as a data query (10) would answer it. */
    public String board(int meetingId, int pattern) {
        return api.boardJson(meetingId, pattern);
    }

    /** Every request received, as "METHOD host/path". */
    public List<String> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    // ---- HTTP ----

    /** One request with the query string, JSON body, form and multipart fields merged. */
    static class Req {
        String method;
        String host;
        String path;
        String token;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        byte[] body;

        String get(String key) {
            return params.get(key);
        }

        int getInt(String key) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    static class Reply {
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        byte[] body;

        Reply(String json) {
            body = json.getBytes(StandardCharsets.UTF_8);
        }

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req();
            URI uri = exchange.getRequestURI();
            req.method = exchange.getRequestMethod();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            req.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            req.path = uri.getRawPath().replaceAll("^/+", "");
            for (String name : exchange.getRequestHeaders().keySet()) {
                req.headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
            }
            req.token = req.headers.get("token");
            req.body = readAll(exchange.getRequestBody());
            parseForm(uri.getRawQuery(), req.params);
            parseBody(req);
            mRequests.add(req.method + " " + req.host + "/" + req.path);
            Reply reply = api.handle(req);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(Req req) throws IOException {
        String type = req.headers.getOrDefault("content-type", "").toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.headers.get("content-type"));
            if (m.find()) {
                parseMultipart(req, m.group(1));
            }
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
            return;
        }
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") && !"PUT".equals(req.method)) {
            JsonObject object = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) {
                    req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    private static void parseMultipart(Req req, String boundary) {
        byte[] data = req.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(data, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
            System.arraycopy(data, headerEnd + 4, content, 0, content.length);
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    Part part = new Part();
                    part.name = name.group(1);
                    part.filename = filename.group(1);
                    part.contentType = contentType.find() ? contentType.group(1).trim() : null;
                    part.bytes = content;
                    req.files.add(part);
                } else {
                    req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
