/*
 * Checks that VimassFileManager writes, appends and reads UTF-8 text, and returns "" for a missing
 * file. It also checks that ghiLogRequest appends a line ending in the given text to a single log
 * file.
 */
package PellaRo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VimassFileManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeAppendAndRead() {
        String path = tmp.getRoot() + "/a/b/";
        // One call creates both a and b.
        VimassFileManager.createDir(path);
        VimassFileManager.writeFile(path + "f.txt", "d\u00f2ng 1\n", false);
        VimassFileManager.writeFile(path + "f.txt", "d\u00f2ng 2\n", true);
        // readFile drops the trailing newline of the second write.
        assertEquals("d\u00f2ng 1\nd\u00f2ng 2", VimassFileManager.readFile(path + "f.txt"));
        assertEquals("", VimassFileManager.readFile(path + "missing.txt"));
    }

    @Test
    public void ghiLogRequestAppendsToLog() {
        // ROOT_PATH points at the temporary folder, so the log goes there instead of under the
        // default root.
        VimassData.ROOT_PATH = tmp.getRoot() + "/";
        VimassFileManager.createDir(VimassData.ROOT_PATH + "log/");
        VimassData.ghiLogRequest("xin ch\u00e0o");
        File[] logs = new File(VimassData.ROOT_PATH + "log/").listFiles();
        // Exactly one file must appear in log/. The timestamp before the space is not checked.
        assertEquals(1, logs.length);
        assertTrue(VimassFileManager.readFile(logs[0].getPath()).endsWith(" xin ch\u00e0o"));
    }
}
