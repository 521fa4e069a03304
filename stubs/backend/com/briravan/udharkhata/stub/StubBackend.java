/*
 * Stand-in for the app's backend server, which can't be had here. A small working replacement on
 * 127.0.0.1 (JDK com.sun.net.httpserver): it keeps users, customers, transactions and uploaded
 * files in memory, checks the ACCESS-TOKEN, and computes every answer from what the app sent
 * before. Each reply has status, code, message and data, as the app's managers read them.
 * The calls themselves are in LoginCalls, AccountCalls, CustomerCalls, TxnCalls, HistoryCalls and
 * CurrencyCalls beside this file.
 */
package com.briravan.udharkhata.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubBackend {

    public static final String ROOT = "/api/mainapp/v2/index.php/";

    /** One backend call: answers with a reply map (sent as JSON) or a byte[] PDF. */
    public interface Call {
        Object answer(Request request) throws Exception;
    }

    /** What the app sent: query, JSON body, multipart form fields and files, and the user of the token. */
    public static class Request {
        public Map<String, String> query = new HashMap<>();
        public Map<String, Object> body = new HashMap<>();
        public Map<String, String> form = new HashMap<>();
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, Object> user;

        /** A value from the JSON body, the form or the query, in that order; null when not sent. */
        public String get(String key) {
            Object value = body.get(key);
            if (value == null) value = form.get(key);
            if (value == null) value = query.get(key);
            return value == null ? null : String.valueOf(value);
        }
    }

    public final Gson gson = new Gson();
    public final List<Map<String, Object>> users = new ArrayList<>();
    public final List<Map<String, Object>> customers = new ArrayList<>();
    public final List<Map<String, Object>> txns = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private int nextId = 1;
    private HttpServer server;

    /** Registers a call under its path; with needsToken an unknown token gets code 400. */
    public void on(String path, boolean needsToken, Call call) {
        calls.put(path, call);
        this.needsToken.put(path, needsToken);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) with every call registered. */
    public static StubBackend start(int port) throws IOException {
        StubBackend backend = new StubBackend();
        LoginCalls.register(backend);
        AccountCalls.register(backend);
        CustomerCalls.register(backend);
        TxnCalls.register(backend);
        HistoryCalls.register(backend);
        CurrencyCalls.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext(ROOT, backend::handle);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    /** Keeps an uploaded file and gives the URL it is served back at. */
    public String keepFile(byte[] data, String extension) {
        String name = UUID.randomUUID() + "." + extension;
        files.put(name, data);
        return baseUrl() + "files/" + name;
    }

    public Map<String, Object> userByToken(String token) {
        if (token == null) return null;
        for (Map<String, Object> user : users) {
            if (token.equals(user.get("access_token"))) return user;
        }
        return null;
    }

    public static Map<String, Object> reply(String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "success");
        reply.put("code", 200);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> refuse(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "failure");
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        byte[] out;
        String type = "application/json";
        int status = 200;
        try {
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                out = files.get(path.substring(6));
                type = "image/jpeg";
            } else if (!calls.containsKey(path)) {
                status = 404;
                out = gson.toJson(refuse(404, "Unknown call " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Request request = read(exchange);
                String token = exchange.getRequestHeaders().getFirst("ACCESS-TOKEN");
                if (token == null) token = request.query.get("token");
                request.user = userByToken(token);
                Object answer;
                if (needsToken.get(path) && request.user == null) {
                    answer = refuse(400, "Your session has expired, please login again");
                } else {
                    answer = calls.get(path).answer(request);
                }
                if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                    type = "application/pdf";
                } else {
                    out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(refuse(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) request.query = decodeForm(rawQuery);
        byte[] data = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || data.length == 0) return request;
        if (contentType.startsWith("multipart/")) {
            readMultipart(request, data, contentType.substring(contentType.indexOf("boundary=") + 9));
        } else if (contentType.startsWith("application/json")) {
            Map<String, Object> body = gson.fromJson(new String(data, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            if (body != null) request.body = body;
        } else {
            request.form = decodeForm(new String(data, StandardCharsets.UTF_8));
        }
        return request;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int at = pair.indexOf('=');
            String key = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Splits a multipart body: parts with a filename go to files, the others to form. */
    private static void readMultipart(Request request, byte[] data, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(data, headersEnd + 4, next - 2 - (headersEnd + 4));
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) request.files.put(name, content.toByteArray());
                else request.form.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String attribute) {
        String marker = " " + attribute + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) marker = ";" + attribute + "=\"";
        at = headers.indexOf(marker);
        if (at < 0) return null;
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A PDF of text lines, one under the other, over as many pages as they need. */
    public static byte[] pdf(List<String> lines) throws IOException {
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (int first = 0; first == 0 || first < lines.size(); first += 45) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                    stream.beginText();
                    stream.setFont(font, 11);
                    stream.newLineAtOffset(50, 740);
                    for (String line : lines.subList(first, Math.min(lines.size(), first + 45))) {
                        stream.showText(line);
                        stream.newLineAtOffset(0, -16);
                    }
                    stream.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** Runs the backend on its own: java ... StubBackend [port]. */
    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend at " + backend.baseUrl());
    }
}
