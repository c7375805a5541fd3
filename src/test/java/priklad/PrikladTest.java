/*
 * Runs the demo with System.out redirected and checks that the substance list, water's density,
 * the expansion heading and the pressure-loss line all appear in the output.
 */
package priklad;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class PrikladTest {

    @Test
    void vypiseSeznamVlastnostiAZpravu() {
        PrintStream puvodni = System.out;
        ByteArrayOutputStream vystup = new ByteArrayOutputStream();
        // System.out is restored in finally, so a failure inside main does not leave later output
        // captured.
        System.setOut(new PrintStream(vystup));
        try {
            Priklad.main(new String[0]);
        } finally {
            System.setOut(puvodni);
        }
        String s = vystup.toString();
        // "* 3   ethanol" is the list line for substance 3 in the default number order.
        assertTrue(s.contains("* 3   ethanol"));
        assertTrue(s.contains("998"));
        assertTrue(s.contains("Náhlá změna (Rozšíření) (l)"));
        assertTrue(s.contains("tlaková ztráta"));
    }
}
