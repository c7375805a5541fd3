package ellelix;

/**
 * Jeden blok koeficientu teplotne zavisle vlastnosti latky: koeficienty a[0..5], typ vztahu
 * (viz Latka.ffce), trida a platny rozsah teplot iOd..iDo v K.
 */
public class Vlastnost {

    /**
     * Always six slots; any not set stay zero.
     */
    public double[] a = new double[6];
    public int vztah;
    public int trida;
    public int iOd;
    public int iDo;
}
