/*
 * Call start() first: it makes the server key pair that certificate() and answerData() sign with.
 * Each request goes through handle(), which reads the X-SSL-Cert header, opens a five-part body by
 * trying each issued device key, checks the JWS, and takes the bearer token. route() then handles
 * EnrollmentToken and Authorize without checks; every other path needs a registered device and an
 * unexpired token. A code goes from "new" to "paired" on validation and is removed once it is
 * authorized or rejected. Errors are still wrapped as a signed Data with State true, carrying the
 * failure's status.
 */
package com.lk.efutures.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEObject;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.util.Base64URL;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.io.pem.PemReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * STAND-IN for the authenticator's server (not the real service): a small HTTP server on a free
 * localhost port that serves the paths the SDK names (api/v2/Granter/..., Registration/User/...,
 * Authentication/User/...). It does the work for real: every request must be a JWS signed with
 * the key of the certificate sent under X-SSL-Cert (the device certificate it registered, once
 * registered); encrypted requests (JWE, dir/A256GCM) are opened with the device keys it issued.
 * It keeps devices, users, their pins, enrollment and authorization codes with their pairing
 * keys, and access/session tokens with their expiry in memory, and answers as the SDK parses: a
 * Result JSON whose Data is its own JWS (x5c = its certificate) over the Base64URL of the answer's
 * JSON, encrypted again when the request was. Push messages it would send (access token, Reg,
 * Auth) are queued in pushes for the caller to deliver.
 */
public class AuthServerStandIn {
    public final Gson gson = new Gson();
    public final SecureRandom random = new SecureRandom();
    public HttpServer server;
    public KeyPair serverKeys;
    public X509Certificate serverCert;

    /** Registered devices by their certificate (Base64 DER). */
    public final Map<String, X509Certificate> devices = new ConcurrentHashMap<>();
    /** Device keys issued (Base64 of the raw AES key) by device certificate. */
    public final Map<String, String> deviceKeys = new ConcurrentHashMap<>();
    /** Codes waiting for a device: code to {kind ("Reg"/"Auth"), username or user id, pin, pairing key, state}. */
    public final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
    /** Enrolled users by user id: {Username, Cert, Pin}. */
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    /** Tokens issued, with their expiry (ms since the epoch). */
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    public final List<Map<String, String>> pushes = new CopyOnWriteArrayList<>();
    /** Paths requested, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public String start() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        serverKeys = generator.generateKeyPair();
        serverCert = certificate(new X500Name("CN=AuthX stand-in"), serverKeys.getPublic());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A new enrollment code for the user, with the pin the enrollment must carry. */
    public String enrollmentCode(String username, String pin) {
        return code("Reg", username, pin);
    }

    /** A new authorization code for an enrolled user. */
    public String authorizationCode(String userId) {
        return code("Auth", userId, users.get(userId).get("Pin"));
    }

    /** The code as a QR picture (PNG), as the server's page would show it. */
    public File qrImage(String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("authx-qr", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A token valid for ttlMillis (negative: already expired). */
    public String issueToken(long ttlMillis) {
        String token = randomId(32);
        tokens.put(token, System.currentTimeMillis() + ttlMillis);
        return token;
    }

    public String code(String kind, String subject, String pin) {
        String code = randomId(12);
        Map<String, String> entry = new ConcurrentHashMap<>();
        entry.put("Kind", kind);
        entry.put("Subject", subject);
        entry.put("Pin", pin == null ? "" : pin);
        entry.put("State", "new");
        codes.put(code, entry);
        return code;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(path);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject result = new JsonObject();
        int status;
        String key = null;
        try {
            String certText = exchange.getRequestHeaders().getFirst("X-SSL-Cert");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(certText)));
            String jws = body;
            if (JOSEObject.split(body).length == 5) {
                key = keyFor(body);
                if (key == null) {
                    throw new Failure(400, "No key for this request");
                }
                jws = decrypt(body, key);
            }
            JsonObject payload = verify(jws, cert);
            String token = auth == null || !auth.contains(" ") ? "" : auth.substring(auth.indexOf(' ') + 1).trim();
            if (key != null && token.split("\\.", -1).length == 5) {
                token = decrypt(token, key);
            }
            JsonObject answer = route(path, payload, certText, cert, token);
            status = 200;
            result.addProperty("Data", answerData(answer, key));
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("Error", failure.getMessage());
            error.addProperty("ErrorID", String.valueOf(failure.status));
            result.addProperty("Data", answerData(error, key));
        } catch (Exception e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("Error", "Bad request: " + e.getMessage());
            result.addProperty("Data", answerData(error, key));
        }
        result.addProperty("State", true);
        result.addProperty("StatusCode", status);
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    public JsonObject route(String path, JsonObject payload, String certText, X509Certificate cert, String token) throws Exception {
        JsonObject answer = new JsonObject();
        switch (path) {
            case "api/v2/Granter/EnrollmentToken": {
                // The device registers its certificate and gets its key; its access token comes by push.
                devices.put(certText, cert);
                byte[] aes = new byte[32];
                random.nextBytes(aes);
                String aesText = Base64.getEncoder().encodeToString(aes);
                deviceKeys.put(certText, aesText);
                answer.addProperty("CipherKey", rsaEncrypt(cert, aesText));
                answer.addProperty("Secret", Base64.getEncoder().encodeToString(randomBytes(16)));
                Map<String, String> push = new ConcurrentHashMap<>();
                push.put("AccessToken", issueToken(600000L));
                push.put("TokenType", "bearer");
                push.put("ExpiresIn", "600");
                pushes.add(push);
                return answer;
            }
            case "api/v2/Granter/Authorize": {
                Long expiry = tokens.get(text(payload, "Token"));
                if (expiry == null) {
                    throw new Failure(400, "Unknown token");
                }
                answer.addProperty("Expired", expiry < System.currentTimeMillis());
                return answer;
            }
            default:
                break;
        }
        requireDevice(certText);
        requireToken(token);
        switch (path) {
            case "api/v2/Granter/PreCheck":
                return answer;
            case "api/v2/Granter/Token": {
                JsonArray audience = payload.getAsJsonArray("Audience");
                String scope = audience == null || audience.size() == 0 ? "" : audience.get(0).getAsString();
                if (scope.equals("AuthXEngine")) {
                    JsonObject issued = new JsonObject();
                    issued.addProperty("AccessToken", issueToken(600000L));
                    issued.addProperty("Scope", scope);
                    issued.addProperty("ExpiresIn", 600);
                    answer.add("Token", issued);
                    answer.addProperty("CipherKey", rsaEncrypt(cert, deviceKeys.get(certText)));
                    answer.addProperty("Secret", rsaEncrypt(cert, Base64.getEncoder().encodeToString(randomBytes(16))));
                } else {
                    answer.addProperty("AccessToken", issueToken(300000L));
                    answer.addProperty("RefreshToken", issueToken(3600000L));
                    answer.addProperty("Scope", scope);
                    answer.addProperty("ExpiresIn", 300);
                    answer.addProperty("TokenType", "bearer");
                }
                return answer;
            }
            case "api/v2/Registration/User/EnrollmentValidation":
            case "api/v2/Authentication/User/KeyValidation": {
                Map<String, String> entry = openCode(text(payload, "Key"), path.contains("Registration") ? "Reg" : "Auth");
                entry.put("PairingKey", text(payload, "PairingKey"));
                entry.put("Device", certText);
                entry.put("State", "paired");
                Map<String, String> push = new ConcurrentHashMap<>();
                push.put("Type", entry.get("Kind"));
                push.put("Nonce", entry.get("PairingKey"));
                push.put("Key", text(payload, "Key"));
                pushes.add(push);
                answer.addProperty("TempPayload", "");
                return answer;
            }
            case "api/v2/Registration/User/EnrollmentAuthorization": {
                Map<String, String> entry = pairedCode(text(payload, "Key"), certText, "Reg");
                if (!entry.get("Pin").equals(text(payload, "UserPass"))) {
                    throw new Failure(400, "Wrong pin");
                }
                for (Map<String, String> user : users.values()) {
                    if (user.get("Username").equals(entry.get("Subject"))) {
                        throw new Failure(491, "The user is already enrolled");
                    }
                }
                String userId = randomId(24);
                Map<String, String> user = new ConcurrentHashMap<>();
                user.put("Username", entry.get("Subject"));
                user.put("Pin", entry.get("Pin"));
                user.put("Cert", signRequest(text(payload, "CSR")));
                users.put(userId, user);
                codes.remove(text(payload, "Key"));
                answer.addProperty("UserID", userId);
                answer.addProperty("Cert", user.get("Cert"));
                answer.addProperty("UserPass", randomId(16));
                answer.addProperty("SessionTokenEnabled", true);
                return answer;
            }
            case "api/v2/Authentication/User/Authorization":
            case "api/v2/Authentication/User/Reject": {
                Map<String, String> entry = pairedCode(text(payload, "Key"), certText, "Auth");
                if (!entry.get("Subject").equals(text(payload, "UserID"))) {
                    throw new Failure(400, "The code is not for this user");
                }
                codes.remove(text(payload, "Key"));
                answer.addProperty("Message", path.endsWith("Reject") ? "rejected" : "authorized");
                answer.addProperty("SessionTokenEnabled", true);
                return answer;
            }
            default:
                throw new Failure(404, "No such path: " + path);
        }
    }

    public void requireDevice(String certText) throws Failure {
        if (!devices.containsKey(certText)) {
            throw new Failure(400, "Unknown device");
        }
    }

    public void requireToken(String token) throws Failure {
        Long expiry = tokens.get(token);
        if (expiry == null) {
            throw new Failure(400, "Unknown token");
        }
        if (expiry < System.currentTimeMillis()) {
            throw new Failure(406, "The token has expired");
        }
    }

    public Map<String, String> openCode(String code, String kind) throws Failure {
        Map<String, String> entry = codes.get(code == null ? "" : code);
        if (entry == null || !entry.get("Kind").equals(kind) || !entry.get("State").equals("new")) {
            throw new Failure(400, "Unknown code");
        }
        return entry;
    }

    public Map<String, String> pairedCode(String code, String certText, String kind) throws Failure {
        Map<String, String> entry = codes.get(code == null ? "" : code);
        if (entry == null || !entry.get("Kind").equals(kind) || !"paired".equals(entry.get("State"))
                || !certText.equals(entry.get("Device"))) {
            throw new Failure(400, "The code is not paired with this device");
        }
        return entry;
    }

    /** The request's JWS checked against the certificate the device sent (and registered). */
    public JsonObject verify(String jws, X509Certificate cert) throws Exception {
        JWSObject object = JWSObject.parse(jws);
        List<com.nimbusds.jose.util.Base64> chain = object.getHeader().getX509CertChain();
        X509Certificate signer = chain == null || chain.isEmpty() ? null : (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(chain.get(0).decode()));
        if (signer == null || !signer.equals(cert) || !object.verify(new RSASSAVerifier((RSAPublicKey) cert.getPublicKey()))) {
            throw new Failure(400, "Signature verification failed");
        }
        return gson.fromJson(object.getPayload().toString(), JsonObject.class);
    }

    public String answerData(JsonObject answer, String key) {
        try {
            StringWriter pem = new StringWriter();
            try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
                writer.writeObject(serverCert);
            }
            JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.RS256).x509CertChain(Collections.singletonList(
                    com.nimbusds.jose.util.Base64.encode(pem.toString().getBytes(StandardCharsets.UTF_8)))).build();
            JWSObject jws = new JWSObject(header, new Payload(Base64URL.encode(gson.toJson(answer)).toString()));
            jws.sign(new RSASSASigner(serverKeys.getPrivate()));
            if (key == null) {
                return jws.serialize();
            }
            JWEObject jwe = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A256GCM), new Payload(jws.serialize()));
            jwe.encrypt(new DirectEncrypter(Base64.getDecoder().decode(key)));
            return jwe.serialize();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The issued device key that opens this JWE, or null. */
    public String keyFor(String jwe) {
        for (String key : new ArrayList<>(deviceKeys.values())) {
            try {
                decrypt(jwe, key);
                return key;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public String decrypt(String jwe, String key) throws Exception {
        JWEObject object = JWEObject.parse(jwe);
        object.decrypt(new DirectDecrypter(new SecretKeySpec(Base64.getDecoder().decode(key), "AES")));
        return object.getPayload().toString();
    }

    /** RSA (PKCS#1 v1.5) with the device's public key, in 245-byte blocks, as Base64. */
    public String rsaEncrypt(X509Certificate cert, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, cert.getPublicKey());
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += 245) {
            out.write(cipher.doFinal(in, i, Math.min(245, in.length - i)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The user's certificate (Base64 DER) for the CSR, signed by the server. */
    public String signRequest(String csrPem) throws Exception {
        PKCS10CertificationRequest csr = new PKCS10CertificationRequest(new PemReader(new StringReader(csrPem)).readPemObject().getContent());
        X509Certificate issued = certificate(csr.getSubject(), new org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest(csr).getPublicKey());
        return Base64.getEncoder().encodeToString(issued.getEncoded());
    }

    public X509Certificate certificate(X500Name subject, java.security.PublicKey publicKey) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name("CN=AuthX stand-in"),
                BigInteger.valueOf(now), new Date(now - 60000L), new Date(now + 365L * 24 * 3600 * 1000), subject, publicKey);
        return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(serverKeys.getPrivate())));
    }

    public String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    public byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    public String randomId(int length) {
        return new BigInteger(length * 5, random).toString(32);
    }

    public static class Failure extends Exception {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
