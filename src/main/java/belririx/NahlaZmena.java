/*
 * Models a sudden change of pipe diameter in a flow stream and computes the pressure drop across
 * it. myInit sets up the form texts, dosadInteraktivniHodnoty copies them into the diameter,
 * roughness and height fields, and tlakZtrata uses the inherited inlet state and the stream's
 * mixture properties to get outlet pressure and velocities. tlakZtrata also builds the report text
 * that vysledkyElement returns, so the report is current only after tlakZtrata has run.
 */
package belririx;

import javax.swing.JOptionPane;



public class NahlaZmena extends Element {

    private double
            prumerVstup,
            drsnost,
            vyskovyRozdil,
            prumerVystup;

    /**
     * The diameters come from the arguments, and myInit only fills the form texts, so these fields
     * keep the argument values until dosadInteraktivniHodnoty copies the form over them.
     */
    public NahlaZmena(Proud pr, double din, double dout) {
        this.pr = pr;
        nazElementu = "";
        drsnost = 0.0001;
        prumerVstup = din;
        prumerVystup = dout;
        myInit();
    }

    /**
     * Index 0 holds the element title and index 5 is left empty; tValue[0] and tValue[5] stay
     * null.
     */
    public void myInit() {
        lTexty = new String[6];
        tValue = new String[6];
        lTexty[0] = "N\u00e1hl\u00e1 zm\u011bna";
        lTexty[1] = "Pr\u016fm\u011br vstupu(m)";
        lTexty[2] = "Pr\u016fm\u011br v\u00fdstupu(m)";
        lTexty[3] = "Drsnost (m)";
        lTexty[4] = "V\u00fd\u0161kov\u00fd rozd\u00edl(m)";
        lTexty[5] = "";
        tValue[1] = "0,03";
        tValue[2] = "0,05";
        tValue[3] = "0,0004";
        tValue[4] = "0";
    }

    @Override
    public void dosadInteraktivniHodnoty() {
        prumerVstup = doubleFromString(tValue[1]);
        prumerVystup = doubleFromString(tValue[2]);
        drsnost = doubleFromString(tValue[3]);
        vyskovyRozdil = doubleFromString(tValue[4]);

    }

    public double tlakZtrata() {
        double din, dout, pout, hus, rychl_vstup, rychl_vyst, t, p, gsi;
        din = prumerVstup;
        dout = prumerVystup;
        t = tVstup + 273.15;
        p = pVstup;
        // The product is zero or negative when either the pressure or the temperature in kelvin is
        // zero or negative; the check only fires when the stream prints, otherwise calculation
        // continues with those values.
        if (pVstup * t <= 0 && pr.isTisk()) {
            JOptionPane.showMessageDialog(null, "V elementu " + nazElementu + " pr. (" + pr.cProudu + ") nulový tlak nebo teplota !",
                    "Náhlá změna", JOptionPane.WARNING_MESSAGE);
            // The value -9999.0 is returned as a marker instead of a loss, and no outlet state or
            // report is set.
            return -9999.0;
        }
        boolean kapalina = false;
        String faze;
        // sTbv returns kelvin, as the report subtracts 273.15 from it, so the fluid counts as
        // liquid below its boiling point at the inlet pressure; otherwise gas density at t and p
        // is used.
        if (t < pr.getSmes().sTbv(p)) {
            kapalina = true;
        }
        if (kapalina) {
            hus = pr.getSmes().sHustL(t);
            faze = "l";
        } else {
            hus = pr.getSmes().srHustGW(t, p);
            faze = "g";
        }
        // The mean velocity from mass flow is v = 4·m / (ρ·π·d²); pom is the outlet-to-inlet area
        // ratio, so the outlet velocity is the inlet velocity divided by pom.
        rychl_vstup = 4 * pr.getHmotPrutok() / hus / Math.PI / din / din;
        double pom = dout * dout / din / din;
        rychl_vyst = rychl_vstup / pom;
        // loss coefficient related to the outlet velocity: expansion vs. contraction
        if (din < dout) {
            // Because the two velocities are tied by pom, the first term equals (pom − 1)²; for
            // example din 0.03 and dout 0.05 give pom ≈ 2.778 and gsi ≈ 3.160 + 0.356 ≈ 3.516.
            gsi = (rychl_vstup - rychl_vyst) * (rychl_vstup - rychl_vyst) / rychl_vyst / rychl_vyst + 0.2 * (pom - 1);
            // The name is set only while it is empty, so whichever case runs first keeps its label
            // on later calls.
            if (nazElementu.equals("")) {
                nazElementu = "Rozšíření";
            }
        } else {
            // For a contraction such as din 0.05 and dout 0.03, pom = 0.36 and gsi = 0.5 · 0.64 =
            // 0.32; equal diameters give zero.
            gsi = 0.5 * (1 - pom);
            if (nazElementu.equals("")) {
                nazElementu = "Zúžení";
            }

        }
        // The loss is gsi times the outlet dynamic pressure ρv²/2, and the temperature passes
        // through unchanged.
        pout = p - gsi * rychl_vyst * rychl_vyst * hus / 2;
        pVystup = pout;
        tVystup = tVstup;

        rychlVystup = rychl_vyst;
        rychlVstup = rychl_vstup;
        report = "Náhlá změna (" + nazElementu + ") (" + faze + ")\n";
        report += " průměr vstupní    (m) " + String.format("%5.2f%n", prumerVstup);
        report += " průměr výstupní   (m) " + String.format("%5.2f%n", prumerVystup);
        report += " výškový spád      (m) " + String.format("%5.2f%n", vyskovyRozdil);
        report += " drsnost potrubí   (m) " + String.format("%7.5f%n", drsnost);
        report += " hustota       (kg/m3) " + String.format("%5.2f%n", hus);
        report += " teplota bodu varu(°C) " + String.format("%5.1f%n", pr.getSmes().sTbv(p) - 273.15);
        report += " viskozita      (Pa.s) " + String.format("%6.4g%n", pr.getSmes().sViskL(t));
        report += " rychlost vstup  (m/s) " + String.format("%6.3f%n", rychl_vstup);
        report += " rychlost výstup (m/s) " + String.format("%6.3f%n", rychl_vyst);
        report += " součinitel odporu (1) " + String.format("%6.4f%n", gsi);
        report += " teplota          (°C) " + String.format("%5.1f%n", tVstup);
        report += " tlak na vstupu   (Pa) " + String.format("%7.0f%n", pVstup);
        report += " tlak na výstupu  (Pa) " + String.format("%7.0f%n", pout);
        report += " tlaková ztráta   (Pa) " + String.format("%6.1f%n", p - pout);
        return pVstup - pout;
    }

    @Override
    public String vysledkyElement() {
        return report;
    }

    public double getPrumerVstup() {
        return prumerVstup;
    }

    public void setPrumerVstup(double prumerVstup) {
        this.prumerVstup = prumerVstup;
    }

    public double getDrsnost() {
        return drsnost;
    }

    public void setDrsnost(double drsnost) {
        this.drsnost = drsnost;
    }

    public double getVyskovyRozdil() {
        return vyskovyRozdil;
    }

    public void setVyskovyRozdil(double vyskovyRozdil) {
        this.vyskovyRozdil = vyskovyRozdil;
    }

    public double getPrumerVystup() {
        return prumerVystup;
    }

    public void setPrumerVystup(double prumerVystup) {
        this.prumerVystup = prumerVystup;
    }

}
