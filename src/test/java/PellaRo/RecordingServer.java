/*
 * Starts a JDK HttpServer on the loopback address that accepts every path. It stores a one-line
 * summary of each request in arrival order and answers each request with the same status and
 * reply. Tests read requests after their call returns, and close stops the server at once.
 */
package PellaRo;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A loopback server for the tests: records each request as "METHOD uri contentType body" and answers status and reply. */
public class RecordingServer implements AutoCloseable {

    /**
     * A CopyOnWriteArrayList is used because the handler adds entries on the server's own thread
     * while the test thread reads them.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public RecordingServer(int port, int status, String reply) throws IOException {
        // Port 0 lets the system pick a free port, which url() then reports. Backlog 0 leaves the
        // queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            // The whole body is read before replying, so the recorded entry includes it.
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
            // A missing Content-Type is recorded as "null". For example, a GET with no body
            // becomes "GET /get?a=1 null ", ending in a space.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString("UTF-8"));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, whereas 0 would mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /**
     * getAddress gives the port actually bound, which is the one chosen by the system when 0 was
     * passed.
     */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }
}
