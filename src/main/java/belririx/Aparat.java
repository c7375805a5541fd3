/*
 * Abstract base for process units; subclasses fill the unit number, name and stream counts from
 * the form strings in tValue, compute themselves and set spocten. Each unit keeps its outgoing
 * streams in proudyOut through the add and remove methods.
 */
package belririx;

import java.util.ArrayList;
import java.util.List;

/**
 * Spolecny zaklad aparatu: cislo, nazev, pocty a seznam vystupnich proudu, hodnoty z formulare.
 */
public abstract class Aparat {

    protected int cApar;
    protected String nazevAparatu;
    protected int pocetInProudu;
    protected int pocetOutProudu;
    protected String[] lTexty;
    protected String[] tValue;
    protected boolean spocten;
    protected List<Proud> proudyOut = new ArrayList<>();

    public abstract void dosadInteraktivniHodnoty();

    public abstract void spoctiAparat();

    public abstract void spoctiAparat(boolean tisk);

    public abstract boolean jeAparatZadan();

    public abstract void pridejProudOut(Proud pr);

    public abstract void odeberProudOut(Proud pr);

    /**
     * Delegates to Element's parser, which trims the text and accepts a decimal comma or point, so
     * "2,0" and "2.0" both give 2.0.
     */
    protected double doubleFromString(String s) {
        return Element.doubleFromString(s);
    }
}
