/*
 * Stand-in for two servers that PellaRo talks to on localhost:8080 and that can't be had here:
 * - the Vimass automation service (vimassAuto), a host program that drives a Firefox browser.
 *   There is no browser behind this one: runCommand answers with what it was asked to run,
 *   and exitFF answers that the browser is closed.
 * - the vimassAuth licence server: getParam always refuses (403, no parameters).
 * Start: java stubs/VimassAutoServer.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VimassAutoServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/vimassAuto/services/vimassRunAuto/runCommand", exchange -> {
            String json = readBody(exchange.getRequestBody());
            answer(exchange, 200, "run: " + field(json, "cmd") + "\ntypeFinish: " + field(json, "typeFinish"));
        });
        server.createContext("/vimassAuto/services/vimassRunAuto/exitFF",
                exchange -> answer(exchange, 200, "browser closed"));
        server.createContext("/vimassAuth/services/vimassAuthLib/getParam", exchange -> answer(exchange, 403, ""));
        server.start();
        System.out.println("VimassAutoServer stand-in on http://localhost:8080/");
    }

    static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // the value of one field of a flat JSON object, with a string's escapes undone
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(json);
        if (!m.find()) {
            return "";
        }
        if (m.group(1) == null) {
            return m.group(2);
        }
        String s = m.group(1);
        StringBuilder kq = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                }
            }
            kq.append(c);
        }
        return kq.toString();
    }

    static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
