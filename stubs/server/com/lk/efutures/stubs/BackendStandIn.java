/*
 * A stand-in for the app's backend, for runs and tests on this machine: the real backend can't be
 * reached from here. It serves the plain calls the app makes (device enrollment and the key
 * exchange) on a free localhost port and keeps its devices in memory. The app's other calls are
 * encrypted with a key whose cipher name the app keeps hidden, so none of them can reach a server.
 */
package com.lk.efutures.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public class BackendStandIn {
    /** The key the app identifies itself with (the app's cse_app_key). */
    public String appKey = "cse-android";

    /** An enrolled device: the user id given to it and its latest symmetric key. */
    public static class Device {
        public final String userId;
        public byte[] key;

        Device(String userId) {
            this.userId = userId;
        }
    }

    public final Map<String, Device> devicesById = new ConcurrentHashMap<>();
    public final Map<String, Device> devicesByUser = new ConcurrentHashMap<>();
    public final SecureRandom random = new SecureRandom();
    public final Gson gson = new Gson();
    public HttpServer server;

    /** Starts on a free localhost port; returns the base URL the app takes as cse.server.url. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/device/enroll", exchange -> answer(exchange, enroll(read(exchange))));
        server.createContext("/device/key", exchange -> answer(exchange, key(read(exchange))));
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A status and a JSON body. */
    public static class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public Answer enroll(JsonObject request) {
        if (!appKey.equals(text(request, "appKey")) || text(request, "deviceID").isEmpty()) {
            return new Answer(401, null);
        }
        Device device = devicesById.computeIfAbsent(text(request, "deviceID"), id -> new Device(UUID.randomUUID().toString()));
        devicesByUser.put(device.userId, device);
        JsonObject answer = new JsonObject();
        answer.addProperty("UserID", device.userId);
        String secretKey = newKey(device, text(request, "publicCert"));
        if (secretKey == null) {
            return new Answer(400, null);
        }
        answer.addProperty("SecretKey", secretKey);
        answer.addProperty("AccessToken", encrypt(device.key, UUID.randomUUID().toString()));
        return new Answer(200, answer);
    }

    /** A new key for an enrolled user; 499 tells an unknown device to stop. */
    public Answer key(JsonObject request) {
        Device device = devicesByUser.get(text(request, "userID"));
        if (device == null) {
            return new Answer(499, null);
        }
        String secretKey = newKey(device, text(request, "publicCert"));
        if (secretKey == null) {
            return new Answer(400, null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("SecretKey", secretKey);
        return new Answer(200, answer);
    }

    /**
     * Makes the device a new AES key and gives it encrypted for the device's certificate: the
     * Base64 of the key, RSA-encrypted (PKCS#1 v1.5) with the certificate's public key, in Base64.
     */
    public String newKey(Device device, String certificate) {
        try {
            PublicKey publicKey = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(certificate))).getPublicKey();
            byte[] key = new byte[32];
            random.nextBytes(key);
            device.key = key;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(Base64.getEncoder().encode(key)));
        } catch (Exception e) {
            return null;
        }
    }

    /** A compact JWE of the text, encrypted directly with the key. */
    public static String encrypt(byte[] key, String text) {
        try {
            JWEObject jwe = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A256GCM), new Payload(text));
            jwe.encrypt(new DirectEncrypter(key));
            return jwe.serialize();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    public JsonObject read(HttpExchange exchange) {
        JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    public void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] body = answer.body == null ? new byte[0] : gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
