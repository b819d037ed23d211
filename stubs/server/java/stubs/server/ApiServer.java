/*
 * Stand-in for the app's server (api.ashx): a small working replacement that keeps its data in
 * memory, for local runs and tests. GET /api.ashx?action=NAME&... (upload: multipart POST with parts
 * named "file"), files served back under /files/<name>. Every answer is
 * {"code": int, "message": string, "data": ...} with code 200 on success; the HTTP status is 200
 * whenever the request reached an action, so the app reads the message of a refusal.
 * The session cookie (ASP.NET_SessionId) set by login says who "my" is.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class ApiServer {

    static final String COOKIE = "ASP.NET_SessionId";

    private final HttpServer server;
    private final File fileDir;
    private final ApiData data = new ApiData();
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private ApiServer(int port) throws IOException {
        fileDir = Files.createTempDirectory("searchcar-files").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server and removes the uploaded files. */
    public void stop() {
        server.stop(0);
        File[] files = fileDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        fileDir.delete();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        final ApiServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                s.stop();
            }
        });
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("/api.ashx".equals(path)) {
            ApiData.Answer answer;
            try {
                answer = action(ex, parseQuery(ex.getRequestURI().getRawQuery()), sessionUser(ex));
            } catch (ApiData.ApiError e) {
                answer = new ApiData.Answer(e.code, e.getMessage(), null);
            } catch (IllegalArgumentException e) {
                answer = new ApiData.Answer(400, "请求参数格式不正确", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = new ApiData.Answer(500, "服务器内部错误", null);
            }
            sendJson(ex, 200, answer);
        } else if (path.startsWith("/files/")) {
            sendFile(ex, path.substring("/files/".length()));
        } else {
            sendJson(ex, 404, new ApiData.Answer(404, "找不到该地址", null));
        }
    }

    private ApiData.Answer action(HttpExchange ex, Map<String, String> q, Integer userId) throws IOException {
        String action = q.get("action");
        if ("login".equals(action)) {
            ApiData.User u = data.login(q);
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, u.id);
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
            JsonObject o = gson.toJsonTree(u).getAsJsonObject();
            o.addProperty("sessionId", token);
            return ApiData.ok("登录成功", o);
        }
        if ("upload".equals(action)) {
            return upload(ex);
        }
        return data.handle(action, q, userId, gson);
    }

    private ApiData.Answer upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")
                ? param(type, "boundary") : null;
        List<Part> parts = ApiData.empty(boundary) ? new ArrayList<Part>()
                : parseMultipart(readAll(ex.getRequestBody()), boundary);
        StringBuilder urls = new StringBuilder();
        for (Part p : parts) {
            if (!"file".equals(p.name)) {
                continue;
            }
            String name = UUID.randomUUID().toString().replace("-", "") + extension(p.filename);
            Files.write(new File(fileDir, name).toPath(), p.body);
            if (urls.length() > 0) {
                urls.append(',');
            }
            urls.append(baseUrl()).append("files/").append(name);
        }
        if (urls.length() == 0) {
            throw new ApiData.ApiError(400, "请选择要上传的文件");
        }
        return ApiData.ok("上传成功", urls.toString());
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = new File(fileDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !f.isFile()) {
            sendJson(ex, 404, new ApiData.Answer(404, "文件不存在", null));
            return;
        }
        send(ex, 200, contentType(name), Files.readAllBytes(f.toPath()));
    }

    private void sendJson(HttpExchange ex, int status, ApiData.Answer answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private Integer sessionUser(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(COOKIE)) {
                    Integer id = sessions.get(pair.substring(eq + 1).trim());
                    if (id != null) {
                        return id;
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- parsing

    /** Query parameters, URL-decoded as UTF-8; the first value of a repeated name wins. */
    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!q.containsKey(name)) {
                q.put(name, value);
            }
        }
        return q;
    }

    static class Part {
        String name;
        String filename;
        byte[] body;
    }

    /** Splits a multipart body at its boundary lines; each part is its headers, a blank line, its bytes. */
    static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<Part>();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return parts;
        }
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headerStart = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), pos) + 2;
            int headerEnd = indexOf(body, blank, headerStart - 2);
            if (headerStart < 2 || headerEnd < 0) {
                break;
            }
            int end = indexOf(body, delimiter, headerEnd + blank.length);
            if (end < 0) {
                break;
            }
            String headers = new String(body, headerStart, Math.max(0, headerEnd - headerStart), StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    part.name = param(line.substring(line.indexOf(':') + 1), "name");
                    part.filename = param(line.substring(line.indexOf(':') + 1), "filename");
                }
            }
            part.body = Arrays.copyOfRange(body, headerEnd + blank.length, end);
            parts.add(part);
            pos = end + delimiter.length;
        }
        return parts;
    }

    /** The value of name="..." (or name=token) among the ;-separated parameters of a header value. */
    private static String param(String value, String name) {
        for (String p : value.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** ".png" etc. from the sent file name, lower case; "" when it has none that is plain. */
    private static String extension(String filename) {
        if (filename == null || filename.lastIndexOf('.') < 0) {
            return "";
        }
        String ext = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,8}") ? "." + ext : "";
    }

    private static String contentType(String name) {
        switch (extension(name)) {
            case ".png": return "image/png";
            case ".jpg": case ".jpeg": return "image/jpeg";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            case ".bmp": return "image/bmp";
            default: return "application/octet-stream";
        }
    }
}
