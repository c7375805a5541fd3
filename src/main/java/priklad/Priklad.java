/*
 * Demo run that prints where the substance database was loaded from and its list. It then prints
 * water's liquid properties at 20 °C and the report of a sudden diameter change for 1 kg/s of pure
 * water.
 */
package priklad;

import belririx.NahlaZmena;
import belririx.Proud;
import belririx.Smes;
import ellelix.Latka;

/**
 * Priklad: databaze latek, seznam latek, vlastnosti vody pri 20 °C a nahla zmena prumeru potrubi.
 */
public class Priklad {

    public static void main(String[] args) {
        System.out.println("Zdroj dat: " + Latka.getSouborDat());
        System.out.print(Latka.seznamLatek());

        Latka voda = Latka.getLatka(1);
        // 293.15 K is 20 °C; the Latka property methods take temperature in kelvin.
        double t = 293.15;
        System.out.printf("%nVoda při %.2f K:%n", t);
        System.out.printf(" hustota kapaliny   (kg/m3) %10.2f%n", voda.hustL(t));
        System.out.printf(" viskozita kapaliny  (Pa.s) %10.4g%n", voda.viskL(t));
        System.out.printf(" tepelná kapacita (J/kg.K) %10.1f%n", voda.cpL(t));
        System.out.printf(" tenze páry            (Pa) %10.1f%n", voda.tenze(t));
        System.out.printf(" povrchové napětí     (N/m) %10.5f%n%n", voda.sigma(t));

        // Mixture of substance 1 alone with mole fraction 1, flowing at 1 kg/s with printing on.
        Proud pr = new Proud(1, new Smes(new int[]{1}, new double[]{1}), 1.0, true);
        NahlaZmena nz = new NahlaZmena(pr, 0, 0);
        // The element's inlet temperature is given in °C (20), unlike the kelvin value passed to
        // Latka above, and the pressure in Pa.
        nz.settVstup(20);
        nz.setpVstup(2e5);
        // Form values are applied first, then the loss is computed, and the report that shows it
        // is built last.
        nz.dosadInteraktivniHodnoty();
        nz.tlakZtrata();
        System.out.print(nz.vysledkyElement());
    }
}
