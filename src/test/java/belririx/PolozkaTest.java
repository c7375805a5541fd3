/*
 * Checks that Polozka writes each of its five value kinds (long, int, double, boolean, text) into
 * a bound text field and reads it back with the type kept.
 */
package belririx;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

class PolozkaTest {

    /**
     * Both a text field and a label must be attached before writing or reading.
     */
    static Polozka vazana(Polozka p) {
        p.setJTextField(new JTextField());
        p.setJLabel(new JLabel());
        return p;
    }

    @Test
    void peticDruhuZapsatASejmout() {
        Polozka[] pols = {vazana(new Polozka("dlouhe", 5L)), vazana(new Polozka("cele", 3)),
            vazana(new Polozka("realne", 1.5)), vazana(new Polozka("ano/ne", true)), vazana(new Polozka("text", "abc"))};
        // Called on one item, zapisPolozky fills every item of the array passed in.
        pols[0].zapisPolozky(pols);
        assertEquals("5", pols[0].getJTextField().getText());
        // A double is written padded to width 8 with four decimals; the comma is mapped to a point
        // because the separator depends on the locale.
        assertEquals("  1.5000", pols[2].getJTextField().getText().replace(',', '.'));
        // A boolean is shown as "ANO", and the label carries the item's name.
        assertEquals("ANO", pols[3].getJTextField().getText());
        assertEquals("ano/ne", pols[3].getJLabel().getText());

        String[] nove = {"6", "4", "2,25", "ne", "xyz"};
        for (int i = 0; i < 5; i++) {
            pols[i].getJTextField().setText(nove[i]);
        }
        // Reading back parses "ne" as false and "2,25" with a decimal comma, and keeps 6 as a long
        // and 4 as an int.
        pols[0].sejmiPolozky(pols);
        assertEquals(6L, pols[0].hodnotaPolozky());
        assertEquals(4, pols[1].hodnotaPolozky());
        assertEquals(2.25, pols[2].hodnotaPolozky());
        assertEquals(false, pols[3].hodnotaPolozky());
        assertEquals("xyz", pols[4].hodnotaPolozky());
    }
}
