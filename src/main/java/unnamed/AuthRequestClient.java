/*
 * authenticate only captures the path and defers the network call until the Observable is
 * subscribed. post then builds the URL, sets the headers from the BaseRequest, writes the content
 * and reads the whole answer. It parses that answer and returns a Result carrying the HTTP status
 * in every case, including empty or unreadable bodies. I/O failures surface as the Observable's
 * onError, not as a Result.
 */
package unnamed;

import com.google.gson.Gson;
import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.base.BaseRequest;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.Observable;

/**
 * The HTTP side of AuthRequester: posts a request's signed content to the server path of
 * KeyStoreCache.endpoint, with the device certificate under its type ("X-SSL-Cert") and the token
 * under "Authorization", and reads the answer as a Result. The server's address is the system
 * property authx.server.url (the code names none).
 */
public class AuthRequestClient implements AuthRequester {
    public static final String SERVER_URL_PROPERTY = "authx.server.url";

    @Override
    public Observable<Result<String>> authenticate(CommonRequestContent content, String device) {
        // The path is read now: the next request overwrites KeyStoreCache.endpoint.
        String path = KeyStoreCache.endpoint;
        // fromCallable turns an IOException thrown by post into onError for the subscriber.
        return Observable.fromCallable(() -> post(path, content.getBaseRequest(), device));
    }

    public Result<String> post(String path, BaseRequest request, String device) throws IOException {
        String base = System.getProperty(SERVER_URL_PROPERTY, "");
        // A slash is added only when base lacks one: a base ending "api" and the path "login" give
        // "api/login", while a base ending "api/" gives the same.
        HttpURLConnection connection = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Both timeouts are 30000 ms, that is 30 seconds, for connecting and for each read.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        connection.setRequestProperty(request.getCertType(), request.getCert());
        connection.setRequestProperty("Authorization", request.getAuthType() + " " + request.getToken());
        connection.setRequestProperty("X-Device", device == null ? "" : device);
        // Closing the stream ends the body before getResponseCode sends the request and waits for
        // the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.getRequestContent().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // At status 400 or above the body is read from the error stream. That stream can be null
        // when the server sent no body, which leaves the body empty.
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in != null) {
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop; a 4096-byte buffer never
                // yields 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
        }
        Result<String> result;
        try {
            // An empty body makes Gson return null, and malformed JSON throws JsonParseException.
            // Both end in the INVALID_RESPONSE result below.
            result = new Gson().fromJson(body.toString("UTF-8"), new TypeToken<Result<String>>() {
            }.getType());
        } catch (JsonParseException e) {
            result = null;
        }
        if (result == null) {
            result = new Result<>(MessageType.INVALID_RESPONSE.toSdkMessage().getMessage());
        }
        // The status is set even on a parsed body, so callers can spot an HTTP error whose JSON
        // was readable.
        result.setStatusCode(code);
        return result;
    }
}
