package PellaRo.connect;

import org.apache.http.client.methods.HttpPost;

public class VimassPostBody {

    /**
     * POSTs the body as JSON in UTF-8.
     *
     * @return the reply's body, or "" on error
     */
    public static String callService(String url, String body) {
        String kq = "";
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new VMStringEntity(body));
            // This reuses execute, so a failed POST also prints and returns "".
            kq = VimassGetMethod.execute(post);
        } catch (Exception e) {
            System.out.println("Exception" + e.toString());
        }
        return kq;
    }
}
