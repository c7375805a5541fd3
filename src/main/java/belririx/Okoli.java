/*
 * Represents the surroundings as an apparatus with no calculation: computing it only marks it
 * done, and it counts as specified once its output list exists and holds no null entries. Output
 * streams are added and removed together with their count, and an array of 50 integers holds
 * linkage indices, with access to the whole array or to single entries.
 */
package belririx;

public class Okoli extends Aparat {

    protected int[] navaznost;

    public Okoli() {
        navaznost = new int[50];
        nazevAparatu = "Okoli";
        pocetOutProudu = 0;
        myInit();
    }

    public void myInit() {
        lTexty = new String[6];
        tValue = new String[6];
        lTexty[0] = "Okolí";
        lTexty[1] = "Č.aparátu";
        lTexty[2] = "Název aparátu";
        lTexty[3] = "Počet In proudů";
        lTexty[4] = "Počet Out proudů";
        lTexty[5] = "";
        tValue[1] = "0";
        tValue[2] = "Okolí";
        tValue[3] = "1";
        tValue[4] = "1";
    }

    @Override
    public void dosadInteraktivniHodnoty() {
        cApar = (int) doubleFromString(tValue[1]);
        nazevAparatu = tValue[2];
        pocetInProudu = (int) doubleFromString(tValue[3]);
        pocetOutProudu = (int) doubleFromString(tValue[4]);
    }

    @Override
    public void spoctiAparat() {
        spocten = true;
    }

    @Override
    public void spoctiAparat(boolean tisk) {
        spocten = true;
    }

    /**
     * A null list means the apparatus is not specified; an empty list passes, because the loop
     * finds no null entry.
     */
    @Override
    public boolean jeAparatZadan() {
        int n = 0;
        boolean neni = false;
        if (proudyOut == null) {
            return false;
        } else {

            n = proudyOut.size();
            for (int i = 0; i < n; i++) {
                if (proudyOut.get(i) == null) {
                    neni = true;
                }

            }
            return !neni;
        }
    }

    /**
     * proudyOut must already be non-null here, and the count changes by one with each add or
     * remove call.
     */
    @Override
    public void pridejProudOut(Proud pr) {
        proudyOut.add(pr);
        pocetOutProudu++;
    }

    @Override
    public void odeberProudOut(Proud pr) {
        proudyOut.remove(pr);
        pocetOutProudu--;
    }

    public int[] getNavaznost() {
        return navaznost;
    }

    public void setNavaznost(int[] navaznost) {
        this.navaznost = navaznost;
    }

    /**
     * An index outside 0 to 49 throws ArrayIndexOutOfBoundsException, unless setNavaznost(int[])
     * has replaced the array.
     */
    public int getNavaznost(int i) {
        return navaznost[i];
    }

    public void setNavaznost(int i, int n) {
        navaznost[i] = n;
    }

}
