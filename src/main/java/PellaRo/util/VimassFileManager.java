/*
 * UTF-8 file helpers for creating folders, reading whole files, and overwriting or appending text.
 * Each helper swallows its errors instead of throwing.
 */
package PellaRo.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class VimassFileManager {

    public static void createDir(String path) {
        // mkdirs also creates missing parents. Its boolean result is ignored, so an uncreatable
        // folder goes unreported.
        new File(path).mkdirs();
    }

    /**
     * @return the file's lines joined by "\n", or "" when it can't be read
     */
    public static String readFile(String path) {
        try {
            // Lines are rejoined with "\n" and a trailing newline is lost, so "a\nb\n" reads back
            // as "a\nb".
            return String.join("\n", Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return "";
        }
    }

    public static void writeFile(String path, String text, boolean append) {
        // With append false the file is truncated. If the parent folder is missing, the error is
        // only printed.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
