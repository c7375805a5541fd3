/*
 * Holds one labelled value of a single kind, chosen by the constructor that ran, and moves it
 * between its field and a Swing text field and label. zapisPolozku writes the formatted value and
 * the label into the components, and sejmiPolozku parses the text field back into the field for
 * the stored kind. Both need setJTextField and setJLabel to have been called first.
 */
package belririx;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class Polozka {

    protected int i;
    // value kind: 0 long, 1 int, 2 double, 3 boolean, 4 String
    protected int typ;
    protected long lon;
    protected double x;
    protected String tx;
    protected String label;
    protected boolean bul;
    protected JTextField jtf;
    protected JLabel jlbl;

    public Polozka(String label, int i) {
        this.label = label;
        typ = 1;
        this.i = i;
    }

    public Polozka(String label, long lon) {
        this.label = label;
        typ = 0;
        this.lon = lon;
    }

    public Polozka(String label, double x) {
        this.label = label;
        typ = 2;
        this.x = x;
    }

    public Polozka(String label, String tx) {
        this.label = label;
        typ = 4;
        this.tx = tx;
    }

    public Polozka(String label, boolean bul) {
        this.label = label;
        typ = 3;
        this.bul = bul;
    }

    /**
     * Boxes the field that matches typ; an unknown typ gives null.
     */
    public Object hodnotaPolozky() {
        if (typ == 0) {
            return lon;
        } else if (typ == 1) {
            return i;
        } else if (typ == 2) {
            return x;
        } else if (typ == 3) {
            return bul;
        } else if (typ == 4) {
            return tx;
        } else {
            return null;
        }
    }

    public String labelPolozky() {
        return label;
    }

    public String toString() {
        if (typ == 0) {
            return "" + lon;
        } else if (typ == 1) {
            return "" + i;
        } else if (typ == 2) {
            // The format %8.5g keeps five significant digits padded to width 8, so 3.14159265
            // gives "  3.1416"; the decimal mark follows the default locale.
            return String.format("%8.5g", x);
        } else if (typ == 3) {
            return bul ? "ANO" : "NE";
        } else if (typ == 4) {
            return tx;
        } else {
            return null;
        }
    }

    public void zapisPolozku() {
        jtf.setText(toString());
        jlbl.setText(label);

    }

    public void sejmiPolozku() {
        String txt = jtf.getText();
        switch (typ) {
            case 0:
                lon = Long.parseLong(txt);
                break;
            case 1:
                i = Integer.parseInt(txt);
                break;
            case 2:
                // Turning commas into points lets a value formatted with a decimal comma, or typed
                // as "0,5", parse back as 0.5.
                x = Double.parseDouble(txt.replace(",","."));
                break;
            case 3:
                // The value is true only when the first character is "A" or "a", matching "ANO";
                // an empty field throws StringIndexOutOfBoundsException, and bad text for an int
                // or long throws NumberFormatException.
                bul = txt.substring(0, 1).toUpperCase().equals("A");
                break;
            case 4:
                tx = txt;
                break;
        }
    }

    /**
     * Works only on the given array, so the receiving instance is changed only if it is in that
     * array.
     */
    public void sejmiPolozky(Polozka[] pols) {
        for (Polozka pol : pols) {
            pol.sejmiPolozku();
        }
    }

    public void zapisPolozky(Polozka[] pols) {
        for (Polozka pol : pols) {
            pol.zapisPolozku();
        }
    }

    public JTextField getJTextField() {
        return jtf;
    }

    public void setJTextField(JTextField jtf) {
        this.jtf = jtf;
    }

    public JLabel getJLabel() {
        return jlbl;
    }

    public void setJLabel(JLabel jlbl) {
        this.jlbl = jlbl;
    }

}
