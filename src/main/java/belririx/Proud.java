/*
 * Plain holder for one stream's number, mixture, mass flow in kg/s and print flag. The fields are
 * protected, so package classes read them directly and other code uses the getters.
 */
package belririx;

/**
 * Proud: cislo, smes, hmotnostni prutok (kg/s) a priznak tisku.
 */
public class Proud {

    protected int cProudu;
    protected Smes smes;
    protected double hmotPrutok;
    protected boolean tisk;

    public Proud(int cProudu, Smes smes, double hmotPrutok, boolean tisk) {
        this.cProudu = cProudu;
        this.smes = smes;
        this.hmotPrutok = hmotPrutok;
        this.tisk = tisk;
    }

    public Smes getSmes() {
        return smes;
    }

    public double getHmotPrutok() {
        return hmotPrutok;
    }

    public boolean isTisk() {
        return tisk;
    }
}
