/*
 * A stand-in for the web pages the app shows, for runs and tests on this machine: their hosts
 * can't be reached from here. It serves a plain page at each path the app names (on whichever of
 * its hosts), on a free localhost port; the app loads from it when the system property
 * cse.web.url holds the address start() returns. A POST gets a page naming the form fields it
 * received; any other path gets 404.
 */
package com.lk.efutures.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PageServer {
    /** The pages by path, with their titles. */
    public static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/", "Home");
        PAGES.put("/pages/market-movers-page/market-movers-page.component.html", "Market movers");
        PAGES.put("/pages/market-announcements-page/market-announcements-page.component.html", "Announcements");
        PAGES.put("/pages/member-mobile-page/member-mobile-page.component.html", "Members");
        PAGES.put("/IpoUI", "IPO");
        PAGES.put("/myaccount/api/users/accountOpen/notify/", "myCSE");
        PAGES.put("/members/api/users/accountOpen/notify/", "myCSE");
    }

    public HttpServer server;

    /** Starts on a free localhost port; returns the base address the app takes as cse.web.url. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void serve(HttpExchange exchange) throws IOException {
        String title = PAGES.get(exchange.getRequestURI().getPath());
        if (title == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = "<p>A stand-in page.</p>";
        if ("POST".equals(exchange.getRequestMethod())) {
            body = "<p>Received: " + String.join(", ", fieldNames(read(exchange.getRequestBody()))) + "</p>";
        }
        byte[] page = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** The names of the fields of a form body (name=value pairs joined by &). */
    public static List<String> fieldNames(String form) {
        List<String> names = new ArrayList<>();
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                names.add(URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8));
            }
        }
        return names;
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
