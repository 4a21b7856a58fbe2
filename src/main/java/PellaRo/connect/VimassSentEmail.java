/*
 * Posts an email request as JSON to a service whose URL comes from VimassCommon.getURLSentEmail.
 * The work runs on a new background thread, so sendEmail returns at once and the result or error
 * appears only in the request log.
 */
package PellaRo.connect;

import PellaRo.util.VimassCommon;
import PellaRo.util.VimassData;

import com.google.gson.Gson;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

public class VimassSentEmail {

    /**
     * Shared JAX-RS client, built on the first createClient call and reused by later calls.
     */
    public static Client client;

    public static class ObjectEmail {

        public String sendTo;
        public String tieuDe;
        public String noiDung;

        @Override
        public String toString() {
            // Gson writes the three public fields as JSON keys; this string becomes the request
            // body.
            Gson gson = new Gson();
            return gson.toJson(this);
        }

    }

    public static void createClient() {
        if (client == null) {
            client = ClientBuilder.newClient();
        }
    }

    public static void sendEmail(String tieuDe, String noiDung, String sendTo) {
        // The URL lookup also makes a network request, so it runs inside the thread too; any
        // exception is logged rather than passed to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ObjectEmail obj=new ObjectEmail();
                    obj.noiDung=noiDung;
                    obj.sendTo=sendTo;
                    obj.tieuDe=tieuDe;
                    String result = VimassPostBody.callService(VimassCommon.getURLSentEmail(), obj.toString());
                    VimassData.ghiLogRequest("email: result=" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    VimassData.ghiLogRequest("email=" + e.getMessage());
                }
            }
        }).start();
    }
}
