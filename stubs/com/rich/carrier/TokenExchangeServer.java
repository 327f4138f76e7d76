// Stand-in for the token-exchange server that TokenRequester calls at https://nvs.im.tencent.cn/v5/rapidauth/querytoken: HTTPS on 127.0.0.1:443.
package com.rich.carrier;

import com.rich.oauth.util.MD5Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class TokenExchangeServer {
    public static final String HOST = "nvs.im.tencent.cn";
    private static final String KEY = "token-exchange-stand-in";
    private static final String STARTED = "rich.tokenExchangeServer.started";

    /**
     * Once per JVM: a self-signed certificate for HOST made by keytool, the server on
     * 127.0.0.1:443, HOST (and localhost) mapped to 127.0.0.1 in the hosts file named by
     * jdk.net.hosts.file, and HttpsURLConnection trusting the certificate.
     */
    public static synchronized void start() {
        if (Boolean.getBoolean(STARTED)) {
            return;
        }
        // The JDK reads this property once, when name lookups first start, so it must be given at JVM start.
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts == null) {
            throw new IllegalStateException("start the JVM with -Djdk.net.hosts.file=<file>; the token-exchange stand-in writes that file");
        }
        try {
            File dir = Files.createTempDirectory("token-exchange").toFile();
            File keyStoreFile = new File(dir, "server.p12");
            char[] password = "changeit".toCharArray();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                    "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                    .redirectErrorStream(true).start();
            String keytoolOutput = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed: " + keytoolOutput);
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

            HttpsServer server;
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (IOException e) {
                throw new IllegalStateException("token-exchange stand-in cannot listen on 127.0.0.1:443 (port taken, or not root)", e);
            }
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/v5/rapidauth/querytoken", TokenExchangeServer::handle);
            server.start();

            Files.write(new File(hosts).toPath(), ("127.0.0.1 localhost\n127.0.0.1 " + HOST + "\n").getBytes(StandardCharsets.UTF_8));
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            System.setProperty(STARTED, "true");
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("token-exchange stand-in failed to start", e);
        }
    }

    /**
     * The phone number a server token from this server was issued for, or null.
     */
    public static String numberFor(String serverToken) {
        return CarrierAuth.verify(KEY, serverToken);
    }

    /**
     * Checks the sign (MD5Utils over the body fields, appId as key) and the carrier token:
     * {"status":0,"token":...}; a wrong sign answers HTTP 403, a bad body HTTP 400.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        int httpStatus = 200;
        JSONObject answer;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            TreeMap<String, String> map = new TreeMap<>();
            for (String key : new String[]{"appId", "systemType", "timeStamp", "serviceType", "taskId", "param"}) {
                map.put(key, body.optString(key));
            }
            String number = CarrierAuth.numberOf(map.get("param"));
            if (!MD5Utils.getDigest(map, map.get("appId"), "utf-8").equals(body.optString("sign"))) {
                httpStatus = 403;
                answer = CarrierAuth.json("status", 1004, "msg", "sign mismatch");
            } else if (number == null) {
                answer = CarrierAuth.json("status", 1005, "msg", "invalid carrier token");
            } else {
                // The answered token is an HMAC of the number under a fixed key, which only
                // numberFor checks, not a token the real service issues.
                answer = CarrierAuth.json("status", 0, "msg", "ok", "token", CarrierAuth.sign(KEY, number));
            }
        } catch (JSONException e) {
            httpStatus = 400;
            answer = CarrierAuth.json("status", 1001, "msg", "body is not JSON");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
