/*
 * Tests the screen-resolution check on a 1920x1080 display. A height limit above the screen passes
 * silently, a lower one opens a ScreenResol warning window, and that window's buttons either hide
 * it or try to change the display mode after a warning. Helpers find the window, gather its label
 * texts and click its buttons.
 */
package myutils;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Spousti se pod Xvfb s obrazovkou 1920x1080 (viz README).
class MyUtilsTest {

    /**
     * Returns the first visible warning window, or null if none is open.
     */
    static ScreenResol okno() {
        for (Window w : Window.getWindows()) {
            if (w instanceof ScreenResol && w.isVisible()) {
                return (ScreenResol) w;
            }
        }
        return null;
    }

    /**
     * Gathers label texts from the whole component tree, one per line, descending into nested
     * containers.
     */
    static String texty(Container c) {
        String s = "";
        for (Component k : c.getComponents()) {
            s += k instanceof JLabel ? ((JLabel) k).getText() + "\n" : k instanceof Container ? texty((Container) k) : "";
        }
        return s;
    }

    /**
     * Clicks every button with the given text, searching nested containers, and each click runs on
     * the event thread.
     */
    static void klikni(Container c, String text) throws Exception {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
                SwingUtilities.invokeAndWait(((AbstractButton) k)::doClick);
            } else if (k instanceof Container) {
                klikni((Container) k, text);
            }
        }
    }

    @AfterEach
    void uklid() {
        // Leaves full-screen mode and disposes of all windows so that no window carries over into
        // the next test.
        GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void nizsiObrazovkaProjdeBezOkna() {
        // 5000 is above the screen height of 1080, so the check passes and no window opens.
        assertTrue(new CheckResolution(5000).isOK());
        assertNull(okno());
    }

    @Test
    void vysokaObrazovkaOtevreVarovaniAPokracovatHoSkryje() throws Exception {
        MyUtils.main(new String[0]);
        ScreenResol sr = okno();
        assertNotNull(sr);
        // The window shows the current resolution in its fixed format, with two spaces before the
        // height.
        assertTrue(texty(sr.getContentPane()).contains("1920 x  1080"));
        klikni(sr.getContentPane(), "Pokračovat");
        assertFalse(sr.isVisible());
    }

    @Test
    void nastaveniRozliseniNejdrivVaruje() throws Exception {
        // 1000 is below the height of 1080, so the check fails and the warning window opens.
        assertFalse(new CheckResolution(1000).isOK());
        ScreenResol sr = okno();
        try (Odpovidac o = new Odpovidac()) {
            klikni(sr.getContentPane(), "Pokusit se rozlišení nastavit");
            // The first message answered warns about a black display before any change is tried.
            assertTrue(o.zpravy.get(0).contains("černý displej"));
            // bud se rezim zmenil a okno se skrylo, nebo prisla zprava proc ne
            assertTrue(!sr.isVisible() || o.zpravy.size() == 2);
        }
    }
}
