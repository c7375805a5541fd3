/*
 * Tests a sudden diameter change for 1 kg/s of water. The tests cover expansion and contraction
 * loss, the switch to gas above the boiling point, the zero-pressure warning and the mixing rules
 * of Smes. Each case is built through the same steps the form uses: inlet temperature and
 * pressure, then the two diameter strings, then the form values are applied.
 */
package belririx;

import static org.junit.jupiter.api.Assertions.*;

import ellelix.Latka;
import myutils.Odpovidac;
import org.junit.jupiter.api.Test;

class NahlaZmenaTest {

    /**
     * Builds a ready element, with din in tValue[1] and dout in tValue[2] as decimal-comma
     * strings, so the form parser is exercised too.
     */
    static NahlaZmena zmena(double t, double p, String din, String dout, boolean tisk) {
        Proud pr = new Proud(1, new Smes(new int[]{1}, new double[]{1}), 1.0, tisk);
        NahlaZmena nz = new NahlaZmena(pr, 0, 0);
        nz.settVstup(t);
        nz.setpVstup(p);
        nz.tValue[1] = din;
        nz.tValue[2] = dout;
        nz.dosadInteraktivniHodnoty();
        return nz;
    }

    @Test
    void rozsireniVodyZFormulare() {
        // Water at 998.2 kg/m3 in a 0.03 m pipe has area 7.069e-4 m2, which gives 1.0018e-3 m3/s /
        // 7.069e-4 ≈ 1.417 m/s. In 0.05 m the area is 1.9635e-3 m2, which gives ≈ 0.510 m/s.
        NahlaZmena nz = zmena(20, 2e5, "0,03", "0,05", true);
        double ztrata = nz.tlakZtrata();
        assertEquals(1.417, nz.rychlVstup, 0.005);
        assertEquals(0.510, nz.rychlVystup, 0.005);
        assertEquals(457, ztrata, 3);
        // The outlet pressure is the inlet pressure minus the returned loss.
        assertEquals(2e5 - ztrata, nz.pVystup, 1e-6);
        String r = nz.vysledkyElement();
        assertTrue(r.startsWith("Náhlá změna (Rozšíření) (l)"));
        assertTrue(r.contains("rychlost výstup (m/s)"));
    }

    @Test
    void zuzeniMaJinySoucinitel() {
        NahlaZmena nz = zmena(20, 2e5, "0,05", "0,03", false);
        // 0,5 * (1 - 0,36) * v^2 * rho / 2 s vystupni rychlosti 1,417 m/s
        assertEquals(0.32 * 1.417 * 1.417 * 998.2 / 2, nz.tlakZtrata(), 2);
        assertTrue(nz.vysledkyElement().contains("(Zúžení)"));
    }

    @Test
    void nadBodemVaruJePlyn() {
        // 150 °C is 423.15 K, above water's boiling point at 2 bar, so the element treats the
        // stream as gas.
        NahlaZmena nz = zmena(150, 2e5, "0,03", "0,05", false);
        nz.tlakZtrata();
        assertTrue(nz.vysledkyElement().contains("(g)"));
        // idealni plyn: rho = p M / R T
        double rho = 2e5 * 18.015 / 8314.46 / 423.15;
        // ρ ≈ 1.024 kg/m3, so v = 4/(ρ·π·d²) ≈ 1382 m/s at d = 0.03 m.
        assertEquals(4 / rho / Math.PI / 0.03 / 0.03, nz.rychlVstup, 1);
    }

    @Test
    void nulovyTlakVaruje() {
        NahlaZmena nz = zmena(20, 0, "0,03", "0,05", true);
        try (Odpovidac o = new Odpovidac()) {
            // With zero pressure the loss is the sentinel -9999 and one message dialog is
            // answered.
            assertEquals(-9999.0, nz.tlakZtrata());
            assertTrue(o.zpravy.get(0).contains("nulový tlak nebo teplota"));
            // 0 °C neni nulova teplota
            assertEquals(457, zmena(0, 2e5, "0,03", "0,05", true).tlakZtrata(), 5);
            // Exactly one message, so the 0 °C run raised no warning.
            assertEquals(1, o.zpravy.size());
        }
    }

    @Test
    void pravidlaSmesi() {
        Latka voda = Latka.getLatka(1), etanol = Latka.getLatka(3);
        assertEquals(373.15, new Smes(new int[]{1}, new double[]{1}).sTbv(101325), 0.5);
        assertEquals(351.4, new Smes(new int[]{3}, new double[]{1}).sTbv(101325), 0.5);
        Smes s = new Smes(new int[]{1, 3}, new double[]{0.5, 0.5});
        double tbv = s.sTbv(101325);
        // At the found boiling point, the Raoult sum of the vapour pressures must equal the target
        // pressure to within 1 Pa.
        assertEquals(101325, 0.5 * voda.tenze(tbv) + 0.5 * etanol.tenze(tbv), 1);
        // w is the mass fraction of water in an equimolar mixture: 18.015/(18.015+46.069) ≈ 0.281.
        double t = 293.15, w = voda.getMolHmot() / (voda.getMolHmot() + etanol.getMolHmot());
        assertEquals(1 / (w / voda.hustL(t) + (1 - w) / etanol.hustL(t)), s.sHustL(t), 1e-6);
        // Log mixing with equal mole fractions gives the geometric mean of the two viscosities.
        assertEquals(Math.sqrt(voda.viskL(t) * etanol.viskL(t)), s.sViskL(t), 1e-12);
        // The mean molar mass is 0.5·18.015 + 0.5·46.069 = 32.042 kg/kmol.
        assertEquals(101325 * 32.042 / 8314.46 / 400, s.srHustGW(400, 101325), 1e-3);
    }
}
