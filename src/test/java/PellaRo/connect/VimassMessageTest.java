/*
 * Checks the licence lookup against a server that refuses with 403, using a temporary root holding
 * auth.txt and os.txt. It expects no email address to be handed out, and email and SMS sends to
 * still log an empty result. Creating the mail client afterwards must still give a non-null
 * client.
 */
package PellaRo.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import PellaRo.RecordingServer;
import PellaRo.util.VimassCommon;
import PellaRo.util.VimassData;
import PellaRo.util.VimassFileManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VimassMessageTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void refusedLicenceHandsOutNoAddressAndMessagesLogNoResult() throws Exception {
        // ROOT_PATH is a public static shared across tests, so it is pointed at this test's own
        // folder first. log/ is created because writeFile does not make missing folders.
        VimassData.ROOT_PATH = tmp.getRoot() + "/";
        VimassFileManager.createDir(VimassData.ROOT_PATH + "log/");
        // VimassCommonTest shows that Sercurity.createURL builds the getParam address on port 8080
        // from this same auth.txt content.
        VimassFileManager.writeFile(VimassData.ROOT_PATH + "auth.txt", "0123\n127\n0\n0\n1\n-\n-\n-\n-\n-\n-\n", false);
        VimassFileManager.writeFile(VimassData.ROOT_PATH + "os.txt", "unix\n", false);
        try (RecordingServer licence = new RecordingServer(8080, 403, "")) {
            assertEquals("", VimassCommon.getURLSentEmail());
            // The empty k, p and v values show the lookup went out without those parameters.
            assertTrue(licence.requests.get(0).startsWith(
                    "GET /vimassAuth/services/vimassAuthLib/getParam?o=unix&k=&p=&v=&listPos=3469,3470,3471,3472,3473&aurofo=Vimass%2F "));
            VimassSentEmail.sendEmail("th\u00f4ng b\u00e1o", "n\u1ed9i dung", "nguoidung@mail.example");
            VimassSentSMS.sendSMS("0900000000", "hihi");
            String log = "";
            // Polls up to 100 times, 100 ms apart (about 10 s), because the sends finish after
            // these calls return. The appended "\n" restores the newline that readFile drops from
            // the last line, so a final " sms: result=" line still matches.
            for (int i = 0; i < 100 && !(log.contains(" email: result=\n") && log.contains(" sms: result=\n")); i++) {
                Thread.sleep(100);
                log = VimassFileManager.readFile(VimassData.ROOT_PATH + "log/log.txt") + "\n";
            }
            assertTrue(log, log.contains(" email: result=\n") && log.contains(" sms: result=\n"));
            // A further getParam request is expected during the sends.
            assertTrue(licence.requests.toString().contains("listPos=3474,3475,3476,3477,3478"));
        }
        // Runs after the licence server has been closed.
        VimassSentEmail.createClient();
        assertNotNull(VimassSentEmail.client);
    }
}
