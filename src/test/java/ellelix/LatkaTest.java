/*
 * Tests the substance database Latka. The tests cover loading the internal data, the list views,
 * the property correlations for water and others, temperature limits, the Watson-type heat of
 * vaporisation, and adding or replacing substances. All data lives in static fields, so each test
 * starts from the reset state.
 */
package ellelix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LatkaTest {

    // stav jako po spusteni programu: nic nenacteno
    static void znovu() {
        // Clears the static list, record count and index so that the next call to Latka loads
        // again.
        Latka.latkaList = null;
        Latka.nZaznamu = 0;
        Arrays.fill(Latka.indexZaznamu, 0);
    }

    /**
     * Runs after each test so that a substance added or replaced in one test never shows up in the
     * next.
     */
    @AfterEach
    void uklid() {
        znovu();
    }

    @Test
    void interniDataSeNactou() {
        // With no external data file in the working directory, the three internal substances are
        // used.
        assertEquals("fydat.drc  (interní)", Latka.getSouborDat());
        assertEquals(3, Latka.getLatkaList().size());
        assertEquals("voda", Latka.getLatka(1).getNazev());
        assertEquals("ethanol", Latka.getLatka(3).getNazev());
        assertEquals(46.069, Latka.getLatka(3).getMolHmot(), 1e-3);
        // Numbers outside the loaded 1..3 return null rather than failing.
        assertNull(Latka.getLatka(4));
        assertNull(Latka.getLatka(0));
    }

    @Test
    void seznamLatekPodleNazvuAPodleCisla() {
        // The default list has one line per substance, marked with "*" and sorted by number.
        String[] radky = Latka.seznamLatek().split("\n");
        assertEquals(3, radky.length);
        assertTrue(radky[0].startsWith("* 1   voda"));
        // true sorts alphabetically by name and false by number.
        String[] abc = Latka.seznamLatek(true);
        assertTrue(abc[0].contains("ethanol") && abc[1].contains("methanol") && abc[2].contains("voda"));
        String[] cis = Latka.seznamLatek(false);
        assertTrue(cis[0].startsWith("  1 voda") && cis[2].startsWith("  3 ethanol"));
    }

    @Test
    void vlastnostiVody() {
        Latka voda = Latka.getLatka(1);
        // Water reference values at 20 °C, 100 °C and 400 K, each checked within a tolerance.
        assertEquals(998.2, voda.hustL(293.15), 1);
        assertEquals(1.0e-3, voda.viskL(293.15), 0.05e-3);
        assertEquals(101325, voda.tenze(373.15), 1000);
        assertEquals(4184, voda.cpL(298.15), 20);
        assertEquals(0.0728, voda.sigma(293.15), 0.0005);
        assertEquals(2.257e6, voda.dHv(373.15), 0.01e6);
        assertEquals(0.0261, voda.vodG(400), 0.002);
        assertEquals(1.3e-5, voda.viskG(400), 0.1e-5);
        assertEquals(1.9e3, voda.cpG(400), 50);
        assertEquals(0.598, voda.vodL(293.15), 0.005);
        // ostatni latky maji hustotu z koeficientu
        assertEquals(789, Latka.getLatka(3).hustL(293.15), 3);
    }

    @Test
    void mezeTeplotyVeFfce() {
        Latka methanol = Latka.getLatka(2);
        // nad tKr
        assertEquals(methanol.dHv(methanol.gettKr()), methanol.dHv(900));
        // rozsah iOd..iDo viskozity kapaliny (175..337 K)
        assertEquals(methanol.viskL(337), methanol.viskL(400));
        assertEquals(methanol.viskL(175), methanol.viskL(100));
        // With limit checking off, the correlation is evaluated outside its range, but
        // temperatures above tKr are still cut to tKr.
        methanol.setHlidatMeze(false);
        assertNotEquals(methanol.viskL(337), methanol.viskL(400));
        assertEquals(methanol.viskL(methanol.gettKr()), methanol.viskL(900));
    }

    @Test
    void watsonovoVyparneTeploKlesaKNule() {
        // A bare substance with only block 7 filled and relation 14, a[0]=1e6 and a[1]=500=tKr.
        Latka lt = new Latka();
        lt.tKr = 500;
        lt.vlast[7].vztah = 14;
        lt.vlast[7].a[0] = 1e6;
        lt.vlast[7].a[1] = 500;
        lt.vlast[7].iDo = 500;
        // At 250 K the reduced term is 0.5, which gives 1e6·0.5^0.38 ≈ 7.69e5. At tKr the result
        // is exactly 0.
        assertEquals(1e6 * Math.pow(0.5, 0.38), lt.dHv(250), 1e-6);
        assertEquals(0, lt.dHv(500));
    }

    @Test
    void novaANahrazenaLatkaVSeznamu() {
        Latka.getLatkaList();
        // After the three internal substances, the first free number is 4; it becomes 5 once
        // number 4 is taken.
        assertEquals(4, Latka.getVolneCislo());
        Latka nova = new Latka();
        nova.setCislo(4);
        nova.setNazev("nova");
        Latka.zapisNovouLatkuDoListu(nova);
        assertSame(nova, Latka.getLatka(4));
        assertFalse(Latka.jeCisloVolne(4));
        assertEquals(5, Latka.getVolneCislo());

        Latka jinyMethanol = new Latka();
        jinyMethanol.setCislo(2);
        jinyMethanol.setNazev("methanol 2");
        // Replacement keeps the list position, so the new methanol stays at index 1 and the other
        // entries are untouched.
        Latka.nahradLatkuVListu(jinyMethanol);
        assertSame(jinyMethanol, Latka.getLatka(2));
        assertEquals(1, Latka.getLatkaList().indexOf(jinyMethanol));
        assertEquals("ethanol", Latka.getLatka(3).getNazev());
        assertEquals(4, Latka.seznamLatek(false).length);
    }
}
