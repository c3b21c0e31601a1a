// Part of the back end's stand-in (stubs/server): reads a multipart/form-data upload (the app's image, video and log
// uploads and the QiNiu form upload) into its text fields and its one file.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads only the text fields and a single file: when several parts carry a filename, each one
 * overwrites the last, so only the final file survives. A general multipart/form-data reader would
 * return every file part. Parts are assumed to be split by CRLF.
 */
final class Multipart {
    final Map<String, String> fields = new HashMap<>();
    String fileName;
    byte[] file;

    static Multipart parse(byte[] body, String contentType) {
        Multipart m = new Multipart();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            return m;
        }
        byte[] sep = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                m.fileName = file.group(1);
                m.file = data;
            } else if (name.find()) {
                m.fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return m;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
