/*
 * Loads /<id>.png from the jar for a numeric id, and turns a failed load into an unchecked
 * exception that carries the id.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads the images shipped in the jar, one PNG an id, named after the id.
 */
public final class ImageLoader {

    public static Image getImage(int id) {
        try {
            return Image.createImage("/" + id + ".png");
        } catch (IOException e) {
            // Every id the game asks for ships in the jar, so a missing one is a packaging fault.
            throw new RuntimeException("image " + id + ": " + e.getMessage());
        }
    }
}
