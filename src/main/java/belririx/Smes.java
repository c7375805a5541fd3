package belririx;

import ellelix.Latka;

/**
 * Smes latek z databaze (Latka.getLatka(cislo)) s molovymi zlomky; teplota v K, tlak v Pa.
 */
public class Smes {

    /**
     * Per kmol because molar masses are in kg/kmol, so p*M/(R*T) gives kg/m3.
     */
    static final double R = 8314.462618;   // J/(kmol.K)
    protected Latka[] latky;
    protected double[] x;

    public Smes(int[] cisla, double[] x) {
        latky = new Latka[cisla.length];
        for (int i = 0; i < cisla.length; i++) {
            latky[i] = Latka.getLatka(cisla[i]);
        }
        // The array is stored as given, not copied or normalised; it should match cisla in length
        // and sum to 1.
        this.x = x;
    }

    // molova hmotnost smesi (kg/kmol)
    double molHmot() {
        double m = 0;
        for (int i = 0; i < latky.length; i++) {
            m += x[i] * latky[i].getMolHmot();
        }
        return m;
    }

    // teplota varu pri tlaku p: sum x*tenze(T) = p (Raoult), pulenim intervalu
    public double sTbv(double p) {
        // Bracket runs from the lowest start of property block 8 over all components up to the
        // highest critical temperature.
        double od = Double.MAX_VALUE, d = 0;
        for (Latka lt : latky) {
            od = Math.min(od, lt.getiOd(8));
            d = Math.max(d, lt.gettKr());
        }
        // 60 halvings shrink the bracket by 2^60, below double resolution for any such range.
        for (int k = 0; k < 60; k++) {
            double t = (od + d) / 2, suma = 0;
            for (int i = 0; i < latky.length; i++) {
                suma += x[i] * latky[i].tenze(t);
            }
            // Assumes the summed vapour pressure rises with T, so a sum below p means the root
            // lies higher.
            if (suma < p) {
                od = t;
            } else {
                d = t;
            }
        }
        return (od + d) / 2;
    }

    // hustota kapaliny, idealni miseni objemu podle hmotnostnich zlomku
    public double sHustL(double t) {
        double m = molHmot(), v = 0;
        for (int i = 0; i < latky.length; i++) {
            // Mass fraction w_i = x_i*M_i/M, then 1/rho = sum w_i/rho_i; equimolar water/ethanol
            // gives w_water = 18.015/64.084 ≈ 0.281.
            v += x[i] * latky[i].getMolHmot() / m / latky[i].hustL(t);
        }
        return 1 / v;
    }

    // hustota plynu, idealni plyn
    public double srHustGW(double t, double p) {
        // t in K, p in Pa; water at 2e5 Pa and 423.15 K gives 2e5*18.015/8314.46/423.15 ≈ 1.02
        // kg/m3.
        return p * molHmot() / R / t;
    }

    // viskozita kapaliny, ln mu = sum x * ln mu_i
    public double sViskL(double t) {
        double s = 0;
        for (int i = 0; i < latky.length; i++) {
            // For two equimolar components this is the geometric mean sqrt(mu1*mu2).
            s += x[i] * Math.log(latky[i].viskL(t));
        }
        return Math.exp(s);
    }
}
