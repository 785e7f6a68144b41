/*
 * Reads the whole resource once at construction, one char at a time, and splits it on newlines.
 * Carriage returns are dropped, so LF and CRLF files give the same strings. The lines are kept in
 * file order, and get returns one by its index.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The game's text, read from a UTF-8 resource with one string a line. A string's id is the index
 * of its line.
 */
public final class StringTable {

    private final Vector lines = new Vector();

    public StringTable(String resource) {
        try {
            InputStream in = getClass().getResourceAsStream(resource);
            // The stream is decoded explicitly as UTF-8 rather than with the platform's default
            // encoding.
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\n') {
                    this.lines.addElement(line.toString());
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            }

            // A last line without a trailing newline is still kept. Empty lines inside the file
            // stay as empty strings, so the ids after them don't shift.
            if (line.length() > 0) {
                this.lines.addElement(line.toString());
            }
            reader.close();
        } catch (IOException e) {
            // An I/O failure becomes unchecked and names the resource.
            throw new RuntimeException(resource + ": " + e.getMessage());
        }
    }

    public String get(int id) {
        // An id past the last line makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        return (String) this.lines.elementAt(id);
    }
}
