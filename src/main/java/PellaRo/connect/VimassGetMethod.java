/*
 * Fetches a URL over HTTP and returns the reply body as text. getContent wraps a GET, and execute
 * is the package-level step that VimassPostBody also calls for its POSTs. Any failure is printed
 * and becomes an empty string instead of being thrown.
 */
package PellaRo.connect;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class VimassGetMethod {

    /**
     * @return the reply's body, or "" on error
     */
    public static String getContent(String url) {
        // Stays "" when execute throws, so an empty reply and a failure look the same to the
        // caller.
        String kq = "";
        try {
            kq = execute(new HttpGet(url));
        } catch (Exception e) {
            System.out.println("Exception" + e.toString());
        }
        return kq;
    }

    static String execute(HttpUriRequest request) throws IOException {
        // Each call creates a default client and closes it again. try-with-resources closes the
        // response before the client.
        try (CloseableHttpClient client = HttpClients.createDefault();
                CloseableHttpResponse response = client.execute(request)) {
            // The reply's status code is not checked, so a 403 body is returned just as a 200 body
            // would be. UTF-8 is used only when the reply's Content-Type names no charset.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }
    }
}
