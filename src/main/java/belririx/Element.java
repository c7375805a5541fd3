package belririx;

/**
 * Spolecny zaklad prvku potrubi: vstupujici proud, hodnoty z formulare a vysledky.
 */
public abstract class Element {

    protected Proud pr;
    protected String nazElementu;
    protected String[] lTexty;
    protected String[] tValue;
    protected double tVstup;      // °C
    protected double pVstup;      // Pa
    protected double tVystup;
    protected double pVystup;
    protected double rychlVstup;  // m/s
    protected double rychlVystup;
    /**
     * Starts empty rather than null, so appending to the report needs no check.
     */
    protected String report = "";

    public abstract void dosadInteraktivniHodnoty();

    public abstract String vysledkyElement();

    // cislo z formulare, s desetinnou carkou i teckou
    protected static double doubleFromString(String s) {
        // Trims, then turns a comma into a point, so "2,0" parses as 2.0; null throws
        // NullPointerException, non-numeric text NumberFormatException.
        return Double.parseDouble(s.trim().replace(',', '.'));
    }

    public void settVstup(double tVstup) {
        this.tVstup = tVstup;
    }

    public void setpVstup(double pVstup) {
        this.pVstup = pVstup;
    }
}
