/*
 * Holds the shared root folder and appends timestamped request lines to log/log.txt under it.
 */
package PellaRo.util;

public class VimassData {

    // set by VimassCommon.createFolderVimass from os.txt
    public static String ROOT_PATH = "/u01/Vimass/";

    /**
     * Synchronized so concurrent callers don't interleave lines. The log folder must already
     * exist.
     */
    public static synchronized void ghiLogRequest(String request) {
        String line = VimassCommon.getTimeddMMyyyy_HHmmss(System.currentTimeMillis()) + " " + request + "\n";
        VimassFileManager.writeFile(ROOT_PATH + "log/log.txt", line, true);
    }
}
