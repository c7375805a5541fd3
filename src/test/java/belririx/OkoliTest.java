/*
 * Tests the Okoli unit. It reads its number and inlet count from the form strings, and its
 * outgoing stream list changes the count and whether the unit counts as fully specified.
 */
package belririx;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OkoliTest {

    @Test
    void hodnotyZFormulare() {
        Okoli ok = new Okoli();
        // tValue[1] holds the unit number and tValue[3] the inlet stream count; "2,0" checks that
        // a decimal comma is accepted.
        ok.tValue[1] = "5";
        ok.tValue[3] = "2,0";
        ok.dosadInteraktivniHodnoty();
        assertEquals(5, ok.cApar);
        assertEquals("Okolí", ok.nazevAparatu);
        assertEquals(2, ok.pocetInProudu);
        assertEquals(1, ok.pocetOutProudu);
    }

    @Test
    void vystupniProudyAZadani() {
        Okoli ok = new Okoli();
        Proud p1 = new Proud(1, null, 1, false), p2 = new Proud(2, null, 1, false);
        assertTrue(ok.jeAparatZadan());
        ok.pridejProudOut(p1);
        ok.pridejProudOut(p2);
        ok.odeberProudOut(p1);
        // After two adds and one removal the count is 1, and the remaining stream is p2.
        assertEquals(1, ok.pocetOutProudu);
        assertSame(p2, ok.proudyOut.get(0));
        // A null stream in the list makes jeAparatZadan false.
        ok.pridejProudOut(null);
        assertFalse(ok.jeAparatZadan());
        ok.spoctiAparat();
        assertTrue(ok.spocten);
        ok.setNavaznost(3, 7);
        assertEquals(7, ok.getNavaznost(3));
    }
}
