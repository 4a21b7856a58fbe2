/*
 * Runs Main.main against a loopback recorder and checks what it prints and the JSON command it
 * POSTs. It then checks that VimassAuto.exitFF reaches the exitFF endpoint. System.out is swapped
 * to capture the output and is restored in finally, even when an assertion fails.
 */
package PellaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import PellaRo.util.VimassAuto;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MainTest {

    @Test
    public void mainRunsTheCommandOnTheAutomationServiceAndExitFFClosesIt() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The port is fixed at 8080, so the test fails if another process already holds that port.
        try (RecordingServer server = new RecordingServer(8080, 200, "da chay")) {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            Main.main(new String[0]);
            System.setOut(out);
            // Expects two printed results, each with the server's reply on the line after "kq:".
            assertEquals("kq:\nda chay\nkq:\nda chay\n", printed.toString("UTF-8"));
            assertEquals("POST /vimassAuto/services/vimassRunAuto/runCommand application/json "
                    + "{\"onlyTab\":false,\"typeFinish\":1,\"cmd\":\"URL GOTO\\u003dhttp://www.bhdstar.vn/lich-chieu/\",\"timeOut\":50}",
                    server.requests.get(0));
            assertEquals("da chay", VimassAuto.exitFF(false));
            assertTrue(server.requests.get(1).startsWith("POST /vimassAuto/services/vimassRunAuto/exitFF "));
        } finally {
            System.setOut(out);
        }
    }
}
