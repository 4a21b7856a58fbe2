/*
 * Checks that callService sends a UTF-8 body with Content-Type application/json and decodes a
 * UTF-8 reply. It also checks that getContent issues a plain GET with its query string and no
 * content type.
 */
package PellaRo.connect;

import static org.junit.Assert.assertEquals;

import PellaRo.RecordingServer;
import org.junit.Test;

public class VimassHttpTest {

    @Test
    public void callServicePostsJsonInUtf8AndGetContentGets() throws Exception {
        VimassSentEmail.ObjectEmail email = new VimassSentEmail.ObjectEmail();
        email.tieuDe = "th\u00f4ng b\u00e1o \u0111\u01b0\u1eddng";
        // Port 0 takes any free port.
        try (RecordingServer server = new RecordingServer(0, 200, "\u0111\u00e3 nh\u1eadn")) {
            assertEquals("\u0111\u00e3 nh\u1eadn", VimassPostBody.callService(server.url() + "/post", email.toString()));
            assertEquals("POST /post application/json " + email, server.requests.get(0));
            assertEquals("\u0111\u00e3 nh\u1eadn", VimassGetMethod.getContent(server.url() + "/get?a=1"));
            // "null" stands for the absent Content-Type header, and the trailing space is followed
            // by the empty body.
            assertEquals("GET /get?a=1 null ", server.requests.get(1));
        }
    }
}
