/*
 * Pins VimassCommon's money, text and date helpers, the Unix root that createFolderVimass takes
 * from os.txt, and the licence address that Sercurity.createURL builds.
 */
package PellaRo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;
import org.junit.Test;

public class VimassCommonTest {

    @Test
    public void moneyAndTextRules() {
        // Dots group thousands and a comma marks decimals, so 1234567.5 gives "1.234.567,5". A
        // negative number keeps its minus sign.
        assertEquals("1.234.567", VimassCommon.getSoTienWithFomat(1234567));
        assertEquals("123.456", VimassCommon.getSoTienWithFomat(123456));
        assertEquals("1.234.567,5", VimassCommon.getSoTienWithFomat(1234567.5));
        assertEquals("-123", VimassCommon.getSoTienWithFomat(-123));
        assertEquals("Duong pho Ha Noi dep", VimassCommon.boDauTiengViet("\u0110\u01b0\u1eddng ph\u1ed1 H\u00e0 N\u1ed9i \u0111\u1eb9p"));
        assertEquals("", VimassCommon.boDauTiengViet(null));
        // slugify lowercases the text, strips the marks, joins words with hyphens and drops the
        // "!".
        assertEquals("duong-pho-ha-noi", VimassCommon.slugify("\u0110\u01b0\u1eddng ph\u1ed1 H\u00e0 N\u1ed9i!"));
        // Only digits are kept, in order: "2017" and "001" give "2017001". With no digits the
        // result is "0".
        assertEquals("2017001", VimassCommon.getNumber("chuyenKhoan 2017 AO_001"));
        assertEquals("0", VimassCommon.getNumber("abc"));
    }

    @Test
    public void getTimeT3IsFourPmThreeDaysOn() {
        Calendar time = Calendar.getInstance();
        // set leaves the current milliseconds in place, but the check goes through a formatter
        // that stops at seconds. The expected result is three days on at 16:00:00.
        time.set(2026, Calendar.DECEMBER, 11, 9, 30, 15);
        Calendar t3 = Calendar.getInstance();
        t3.setTimeInMillis(VimassCommon.getTimeT3(time.getTimeInMillis()));
        assertEquals("14/12/2026 16:00:00", VimassCommon.getTimeddMMyyyy_HHmmss(t3.getTimeInMillis()));
    }

    @Test
    public void createFolderVimassTakesTheUnixRootFromOsTxt() {
        // Writes to the real /u01/Vimass/ folder, so this test needs write access there.
        VimassFileManager.createDir("/u01/Vimass/");
        VimassFileManager.writeFile("/u01/Vimass/os.txt", "unix\n", false);
        // ROOT_PATH is cleared so the assertion proves that createFolderVimass set it.
        VimassData.ROOT_PATH = "";
        VimassCommon.createFolderVimass();
        assertEquals("/u01/Vimass/", VimassData.ROOT_PATH);
        for (String folder : new String[] {"log", "captcha", "data"}) {
            assertTrue(folder, new File("/u01/Vimass/" + folder).isDirectory());
        }
    }

    @Test
    public void sercurityCreateURLBuildsTheLicenceAddress() {
        // Only the host part is filled in, and the query keeps its six %s placeholders. Input with
        // too few lines gives "".
        assertEquals("http://127.0.0.1:8080/vimassAuth/services/vimassAuthLib/getParam?o=%s&k=%s&p=%s&v=%s&listPos=%s&aurofo=%s",
                Sercurity.createURL("0123\n127\n0\n0\n1\n-\n-\n-\n-\n-\n-"));
        assertEquals("", Sercurity.createURL("0123\n127"));
    }
}
