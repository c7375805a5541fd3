/*
 * Keeps one substance's constant properties and eleven temperature correlations per instance, and
 * keeps the whole table of substances in static state. The table loads lazily on first access. It
 * comes from fydat.xml in the working directory, else from the first entry of fydat.zip, else from
 * the bundled binary Fydat.drc. Fydat.drc is also the fallback whenever an XML load returns null.
 * All loaders and editors share the static list, the count nZaznamu and the number-to-position
 * array indexZaznamu, and these three must stay in step. An instance evaluates a property at
 * temperature t through ffce, which clamps t and then picks the equation named by the
 * correlation's vztah code.
 */
package ellelix;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipInputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/*
 FYDAT data of pure liquids and gases
 */
public class Latka {

    /**
     * Substance number, used directly as the index into indexZaznamu, so it must lie in 0..700.
     */
    protected int cislo;
    /**
     * In the binary base this is one byte of a two-byte field; in XML any commas in the text are
     * dropped before parsing.
     */
    protected int group;
    /**
     * Read from the binary base as a little-endian 32-bit value, or parsed as a long from XML.
     */
    protected long cas;
    protected String nazev;
    protected String vzorec;
    protected String synon;
    /**
     * Correlation slots indexed by nVl: coefficients a[0..5], equation code vztah, trida, and the
     * temperature range iOd..iDo used by ffce when hlidatMeze is set.
     */
    public Vlastnost vlast[] = new Vlastnost[11];

//  --------   Bodove vlastnosti   ---------
    protected double molHmot;
    /**
     * ffce never evaluates a correlation above this temperature.
     */
    protected double tKr;      //  K
    protected double pKr;
    protected double vKr;
    protected double acent;
    protected double gyr;
    protected double indLomu;
    protected double tIndLomu;
    protected double dipolm;
    protected double tDipolm;
    protected double dielektr;
    protected double tDielektr;
    protected double dHtani;
    protected double tTani;
    protected double tNbv;
    protected double rez1;
    protected double rez2;
//  -------  konec bodovych vlastnosti  --------
    static protected List<Latka> latkaList;
    /**
     * Number of entries placed in the table; new entries get this value as their position before
     * it is incremented.
     */
    static protected int nZaznamu;
    /**
     * Maps a substance number to its position in latkaList, with -1 meaning the number is free;
     * 701 slots allow numbers 0 to 700.
     */
    static protected int[] indexZaznamu = new int[701];
    /**
     * Names the source the table came from, set by nactiDataLatek for getSouborDat.
     */
    static String souborDat = "";
    /**
     * When true, ffce also clamps t into the correlation's iOd..iDo range; when false only the tKr
     * limit applies.
     */
    protected boolean hlidatMeze = true;
    /**
     * Stream over the first ZIP entry, opened by unZip, parsed by loadFromXmlFile when fydat.xml
     * is absent, and closed afterwards by nactiDataLatek.
     */
    private static DataInputStream is = null;
    //
    //   Konstruktor  Latka
    //
    public Latka() {
        // Every slot gets an empty Vlastnost, so getters such as getVztah work on a new instance
        // before any data is loaded.
        for (int i = 0; i < 11; i++) {
            vlast[i] = new Vlastnost();
        }
    }
    //
    //   Nacteni z binarniho souboru  fydat.drc, tzv. kompilovana databaze, implicitni
    //
    private static List<Latka> loadFromFile() {
        // Reads exactly 700 fixed-size records from the bundled resource. Each record is 508
        // bytes: a 2-byte number, 30+20+30 bytes of text, a 2-byte group, a 4-byte value, 17
        // four-byte floats, and 11 correlation blocks of 32 bytes each. All multi-byte values are
        // stored little-endian and byte-swapped here.
        List<Latka> list = new ArrayList<>();
        DataInputStream fr = null;
        // A fresh index array is all zeros; index 2 still at zero is taken as that state, and the
        // array is reset to -1 so that every number counts as free.
        if (indexZaznamu[2] == 0) {
            Arrays.fill(indexZaznamu, -1);
        }
        try {
            fr = new DataInputStream(Latka.class.getResourceAsStream("data/Fydat.drc"));
            byte[] pomB20 = new byte[20];
            byte[] pomB30 = new byte[30];
            nZaznamu = 0;
            for (int ktery = 0; ktery < 700; ktery++) {
                Latka lt = new Latka();
                lt.cislo = swapShort(fr.readShort());
                for (int i = 0; i <= 29; i++) {
                    pomB30[i] = fr.readByte();
                    // The String is rebuilt after each byte, so only the value built after the
                    // last byte counts; trim strips the padding, and the bytes are decoded with
                    // the platform default charset.
                    lt.nazev = new String(pomB30).trim();
                }
                for (int i = 0; i <= 19; i++) {
                    pomB20[i] = fr.readByte();
                    lt.vzorec = new String(pomB20).trim();
                }
                for (int i = 0; i <= 29; i++) {
                    pomB30[i] = fr.readByte();
                    lt.synon = new String(pomB30).trim();
                }
                // readShort combines the two bytes big-endian, so dividing by 256 keeps the first
                // byte of the field as read.
                lt.group = fr.readShort() / 256;
               lt.cas = swapInt(fr.readInt());

                lt.molHmot = readFloatLittleEndian(fr);
                lt.tKr = readFloatLittleEndian(fr);
                lt.pKr = readFloatLittleEndian(fr);
                lt.vKr = readFloatLittleEndian(fr);
                lt.acent = readFloatLittleEndian(fr);
                lt.gyr = readFloatLittleEndian(fr);

                lt.indLomu = readFloatLittleEndian(fr);
                lt.tIndLomu = readFloatLittleEndian(fr);
                lt.dipolm = readFloatLittleEndian(fr);
                lt.tDipolm = readFloatLittleEndian(fr);

                lt.dielektr = readFloatLittleEndian(fr);
                 lt.tDielektr = readFloatLittleEndian(fr);
                lt.dHtani = readFloatLittleEndian(fr);
                lt.tTani = readFloatLittleEndian(fr);
                lt.tNbv = readFloatLittleEndian(fr);
                lt.rez1 = readFloatLittleEndian(fr);
                lt.rez2 = readFloatLittleEndian(fr);
                for (int k = 0; k < 11; k++) {
                    lt.vlast[k] = new Vlastnost();
                    for (int i = 0; i < 6; i++) {
                        lt.vlast[k].a[i] = readFloatLittleEndian(fr);

                    }
                    // vztah, trida, iOd and iDo are 16-bit little-endian values; readUnsignedShort
                    // plus swapShort gives 0..65535.
                    lt.vlast[k].vztah = swapShort(fr.readUnsignedShort());
                    lt.vlast[k].trida = swapShort(fr.readUnsignedShort());
                    // Values above 65000 are turned back into negatives, for example 65535 becomes
                    // -1.
                    if (lt.vlast[k].trida > 65000) {
                        lt.vlast[k].trida = lt.vlast[k].trida - 65536;
                    }
                    lt.vlast[k].iOd = swapShort(fr.readUnsignedShort());
                    lt.vlast[k].iDo = swapShort(fr.readUnsignedShort());
                }
                // Records with an empty name are slots not in use and are skipped, except number
                // 350, which is kept; seznamLatek later leaves empty names out of its listings.
                if (!lt.nazev.equals("") || lt.cislo == 350) {
                    list.add(lt);
                    indexZaznamu[lt.cislo] = nZaznamu;
                    nZaznamu++;
                }
            }
            fr.close();
        } catch (IOException e) {
            // On a read error the dialog is shown and the records already collected are still
            // returned.
            JOptionPane.showMessageDialog(null, "Chyba IOException při čtení souboru s daty látek!", "Čtení fydat.drc", JOptionPane.ERROR_MESSAGE);
        }
        return list;
    }    // end loadFromFile
    //
    //   nacteni dat latek ze souboru XML
    //

    private static List<Latka> loadFromXmlFile(File dataFile) {
        // Parses a fydat XML document into new Latka objects, giving them positions that follow
        // the entries already in latkaList. Returns null on a structure or read error, or when the
        // user cancels. The caller must then keep using the previous table.
        List<Latka> list = new ArrayList<>();
        if (indexZaznamu[2] == 0 && latkaList == null) {
            Arrays.fill(indexZaznamu, -1);
        }
        int i, ii;
        Document document = null;
        SAXBuilder saxBuilder = new SAXBuilder();
        // externi entity a DTD se nenacitaji
        saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // A null argument means fydat.xml in the working directory; when that file is missing, the
        // stream opened by unZip is parsed instead.
        if (dataFile == null) {
            dataFile = new File("fydat.xml");
        }
        boolean ex = dataFile.exists();
        try {
            if (ex) {
                document = saxBuilder.build(dataFile);
            }
            if (!ex) {

                document = saxBuilder.build(is);
            }
            Element rootNode = document.getRootElement();
            List<Element> xmlList = rootNode.getChildren("latka");
            // A root other than fydat, or one without latka children, shows this message.
            if (!"fydat".equals(rootNode.getName()) || xmlList.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Chyba, datový soubor fydat.xml či  fydat.zip nemá správnou strukturu! \n"
                        + "Odstraňte ho z adresáře. Teď se použije interní báze.\n"
                        + "Pokračuji!",
                        "FYDAT - Databáze látek", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            // On the first load the count starts from zero; for an additional load it continues
            // from the loaded base, so new positions follow the base entries.
            if (latkaList == null) {
                nZaznamu = 0;
            }
            // the state before this load, which Cancel puts back
            List<Latka> puvodni = latkaList == null ? null : new ArrayList<>(latkaList);
            int[] puvodniIndex = indexZaznamu.clone();
            int puvodniN = nZaznamu;
            // Parsing needs the id attribute, the group and cas texts, a bodvlast element and at
            // least 11 vlastnost children under rozvoje. Missing pieces or bad integers raise
            // exceptions that the catch clauses here do not handle.
            for (i = 0; i <= xmlList.size() - 1; i++) {
                Latka lt = new Latka();
                Element element = xmlList.get(i);
                lt.cislo = Integer.parseInt(element.getAttribute("id").getValue());
                lt.nazev = element.getChildText("nazev");
                lt.vzorec = element.getChildText("vzorec");
                lt.synon = element.getChildText("synon");
                // Thousands separators are dropped, so "1,024" parses as 1024.
                lt.group = Integer.parseInt(element.getChildText("group").replaceAll(",", ""));
                lt.cas = Long.parseLong(element.getChildText("cas"));
                Element elbodvl = element.getChild("bodvlast");
                // prevedNaDouble turns a missing element into -9999 and empty text into 0.
                lt.molHmot = prevedNaDouble(elbodvl.getChildText("molhmot"));
                lt.tKr = prevedNaDouble(elbodvl.getChildText("tkr"));
                lt.pKr = prevedNaDouble(elbodvl.getChildText("pkr"));
                lt.vKr = prevedNaDouble(elbodvl.getChildText("vkr"));
                lt.acent = prevedNaDouble(elbodvl.getChildText("acent"));
                lt.gyr = prevedNaDouble(elbodvl.getChildText("gyr"));

                lt.indLomu = prevedNaDouble(elbodvl.getChildText("indLomu"));
                lt.tIndLomu = prevedNaDouble(elbodvl.getChildText("tindLomu"));
                lt.dipolm = prevedNaDouble(elbodvl.getChildText("dipolm"));
                lt.tDipolm = prevedNaDouble(elbodvl.getChildText("tdipolm"));
                lt.dielektr = prevedNaDouble(elbodvl.getChildText("dielektr"));
                lt.tDielektr = prevedNaDouble(elbodvl.getChildText("tdielektr"));
                lt.dHtani = prevedNaDouble(elbodvl.getChildText("dHtani"));

                lt.tTani = prevedNaDouble(elbodvl.getChildText("tTani"));
                lt.tNbv = prevedNaDouble(elbodvl.getChildText("tnbv"));
                lt.rez1 = prevedNaDouble(elbodvl.getChildText("rezerva1"));
                lt.rez2 = prevedNaDouble(elbodvl.getChildText("rezerva2"));
                Element rozvoje = element.getChild("rozvoje");
                List<Element> xmlVlast = rozvoje.getChildren("vlastnost");
                for (int j = 0; j < 11; j++) {
                    lt.vlast[j] = new Vlastnost();
                    Element vlastnost = xmlVlast.get(j);
                    lt.vlast[j].a[0] = prevedNaDouble(vlastnost.getChildText("a0"));
                    lt.vlast[j].a[1] = prevedNaDouble(vlastnost.getChildText("a1"));
                    lt.vlast[j].a[2] = prevedNaDouble(vlastnost.getChildText("a2"));
                    lt.vlast[j].a[3] = prevedNaDouble(vlastnost.getChildText("a3"));
                    lt.vlast[j].a[4] = prevedNaDouble(vlastnost.getChildText("a4"));
                    lt.vlast[j].a[5] = prevedNaDouble(vlastnost.getChildText("a5"));
                    lt.vlast[j].vztah = Integer.parseInt(vlastnost.getChildText("vztah"));
                    lt.vlast[j].trida = Integer.parseInt(vlastnost.getChildText("trida"));
                    lt.vlast[j].iOd = Integer.parseInt(vlastnost.getChildText("iOd"));
                    lt.vlast[j].iDo = Integer.parseInt(vlastnost.getChildText("iDo"));
                }
                // An occupied number asks the user. Cancel aborts the whole load, No skips this
                // substance, Yes removes the old entry before the new one is appended; the indexes
                // behind the removed entry move down by one.
                if (!jeCisloVolne(lt.cislo)) {
                    ii = JOptionPane.showConfirmDialog(null, "Načítané číslo látky " + lt.cislo + " je již v bázi obsazeno!"
                            + "\nMám záznam přepsat načítanou látkou?"
                            + "\nCancel znamená zrušit celou činnost!", "FYDAT editace dat",
                            JOptionPane.YES_NO_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE, null);
                    if (ii == JOptionPane.CANCEL_OPTION) {
                        // the list, its index and count are put back as they were before this load
                        if (puvodni != null) {
                            latkaList.clear();
                            latkaList.addAll(puvodni);
                        }
                        System.arraycopy(puvodniIndex, 0, indexZaznamu, 0, indexZaznamu.length);
                        nZaznamu = puvodniN;
                        return null;
                    }
                    if (ii == JOptionPane.NO_OPTION) {
                        continue;
                    }
                    // the old entry is either in the base or earlier in this file
                    int odebrany = indexZaznamu[lt.cislo];
                    // Positions below vBazi belong to the base list, and the rest belong to this
                    // file's list. Example: with 600 base entries, an old entry at position 603 is
                    // this file's fourth entry and is removed as list index 3.
                    int vBazi = latkaList == null ? 0 : latkaList.size();
                    if (odebrany < vBazi) {
                        latkaList.remove(odebrany);
                    } else {
                        list.remove(odebrany - vBazi);
                    }
                    // Every position above the removed one shifts down so that the index still
                    // matches the lists once they are joined.
                    for (int k = 0; k < indexZaznamu.length; k++) {
                        if (indexZaznamu[k] > odebrany) {
                            indexZaznamu[k]--;
                        }
                    }
                    nZaznamu--;
                }
                // The new substance takes the next position after all entries counted so far,
                // which matches its place once the caller appends this list to the base.
                list.add(lt);
                indexZaznamu[lt.cislo] = nZaznamu;
                nZaznamu++;
            }
        } catch (JDOMException e) {
            // A parse failure returns null, so nactiDataLatek falls back to the bundled binary
            // base.
            JOptionPane.showMessageDialog(null,
                    "Nepodařilo se načíst soubor s daty látek!\n"
                    + "Zřejmě chybná struktura fydat.xml.\n"
                    + "Odstraňte ho z adresáře. Teď se použije interní báze.\n"
                    + "Pokračuji!",
                    "FYDAT - Čtení fydat.xml", JOptionPane.ERROR_MESSAGE);

            return null;

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Chyba IOException při čtení souboru s daty látek!",
                    "Čtení fydat.xml", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return list;
    }

    /**
     * Converts an XML text value to double: null (element missing) gives -9999, empty text gives
     * 0, and a decimal comma is accepted, so "3,5" gives 3.5.
     */
    private static double prevedNaDouble(String tx) {
        if (tx == null) {
            return -9999;
        }
        tx = tx.replace(",", ".");
        if (tx.equals("")) {
            return 0;
        }
        return Double.parseDouble(tx);
    }

    /**
     * Loads the table only once, when latkaList is still null. If either XML source returns null,
     * the binary resource is loaded instead.
     */
    private static void nactiDataLatek() {
        if (latkaList == null) {
            File xmlFile = new File("fydat.xml");
            if (xmlFile.exists()) {
                latkaList = loadFromXmlFile(null);
                souborDat = xmlFile.getName();
            } else if (new File("fydat.zip").exists()) {
                unZip("fydat.zip");
                latkaList = loadFromXmlFile(null);
                souborDat = "fydat.zip";
                  try {
            // The ZIP stream is closed after parsing because loadFromXmlFile leaves it open; it is
            // null when unZip could not open the file.
            if (is != null) {
                is.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(Latka.class.getName()).log(Level.SEVERE, null, ex);
        }
            } else {
                // With no XML file or ZIP present, the bundled binary base is used.
                latkaList = loadFromFile();
                souborDat = "fydat.drc  (interní)";
            }
            if (latkaList == null) {
                latkaList = loadFromFile();
                souborDat = "fydat.drc  (interní)";
            }
        }

    }

    /**
     * Otevre prvni polozku ZIP souboru jako vstupni proud pro cteni XML.
     *
     * @param jmenoSouboru jmeno ZIP souboru
     */
    public static void unZip(String jmenoSouboru) {
        // Only the first entry is positioned for reading; the stream is left open in the static
        // field for loadFromXmlFile to read.
        try {
            FileInputStream fis = new FileInputStream(jmenoSouboru);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));

            zis.getNextEntry();
            is = new DataInputStream(zis);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "ZIP " + jmenoSouboru + " se nepodařilo dekodovat!", "UnZip", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Loads the table on first use. A number whose slot holds -1, or one outside 0..700, causes an
     * IndexOutOfBoundsException that is caught, so the method returns null; getLatka(999) gives
     * null.
     */
    public static Latka getLatka(int id) {
        if (latkaList == null) {
            nactiDataLatek();
        }
        try {
            count = 0;
            return latkaList.get(indexZaznamu[id]);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the shared list itself after a lazy load, so changes made through it alter the table
     * for every caller.
     */
    public static List<Latka> getLatkaList() {
        if (latkaList == null) {
            nactiDataLatek();
        }
        return latkaList;
    }

    /**
     * Puts the substance at the position its number already maps to, so the number must already be
     * in the index and the table must be loaded.
     */
    public static void nahradLatkuVListu(Latka lt) {
        int cislo = lt.cislo;
        latkaList.remove(indexZaznamu[cislo]);
        latkaList.add(indexZaznamu[cislo], lt);
    }

    /**
     * A number already in the index gets the substance inserted at that position.
     */
    public static void zapisNovouLatkuDoListu(Latka lt) {
        int cislo = lt.cislo;
        int ind = indexZaznamu[cislo];
        if (ind >= 0) {
            latkaList.add(ind, lt);
        }
        if (ind < 0) { //nenasla se
            // A new number is appended, the count grows, and the index records the position that
            // indexOf finds.
            latkaList.add(lt);
            nZaznamu++;
            indexZaznamu[cislo] = latkaList.indexOf(lt);
        }
    }
//  nVl   pořadové číslo vlastnosti
//  nVl          vlastnost
//    0            viskozita plynu
//    1            tepelná kapacita plynu
//    2            tepelná vodivost plynu
//    3            hustota kapaliny
//    4            viskozita kapaliny
//    5            tepelná vodivost kapaliny
//    6            tepelná kapacita kapaliny
//    7            výparné teplo
//    8            tenze páry
//    9            povrchové napětí kapaliny

    public double ffce(double t, int nVl) {
        // Returns property nVl at temperature t, so it needs nVl in 0..10. t is first limited to
        // tKr and then, with hlidatMeze, to iOd..iDo; if iOd exceeds iDo, the lower bound wins
        // because it is applied last. A vztah code with no case leaves the result at 0.
        double pom;
        double ff = 0;
        if (t > tKr)
        {
            t = tKr;
        }
        if (hlidatMeze && t > vlast[nVl].iDo) {
            t = vlast[nVl].iDo;
        }
        if (hlidatMeze && t < vlast[nVl].iOd) {
            t = vlast[nVl].iOd;
        }
        // Water's liquid density ignores the stored coefficients and uses this fixed formula; at t
        // = 647.096 the term tt is 0 and the result is 322.
        if (nVl == 3 && cislo == 1) {   //  hustota vody
            double tt = (1 - t / 647.096);
            ff = 1.99274064 * Math.pow(tt, 1. / 3.)
                    + 1.09965342 * Math.pow(tt, 2. / 3.)
                    - 0.510839303 * Math.pow(tt, 5. / 3.);
            pom = -1.7549379 * Math.pow(tt, 16. / 3.)
                    - 45.5170352 * Math.pow(tt, 43. / 3.)
                    - 674694.45 * Math.pow(tt, 110. / 3.);
            ff = 322. * (1 + ff + pom);
            return ff;
        } 
        // vztah codes are 1-based: code 1 is linear and codes 2 to 5 add one power each. Example:
        // code 3 with a = {1, 2, 3} at t = 2 gives 1 + 4 + 12 = 17.
        int ityp = vlast[nVl].vztah-1;
        switch (ityp) {
            case 0:
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] * t;
                break;
            case 1:
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] * t + vlast[nVl].a[2] * t * t;
                break;
            case 2:
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] * t + vlast[nVl].a[2] * t * t + vlast[nVl].a[3] * t * t * t;
                break;
            case 3:
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] * t + vlast[nVl].a[2] * t * t + vlast[nVl].a[3] * t * t * t + vlast[nVl].a[4] * t * t * t * t;
                break;
            case 4:
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] * t + vlast[nVl].a[2] * t * t + vlast[nVl].a[3] * t * t * t + vlast[nVl].a[4] * t * t * t * t + vlast[nVl].a[5] * t * t * t * t * t;
                break;
            case 5:
                // Gives exp(a0 + a1/(a2 + t)).
                ff = Math.exp(vlast[nVl].a[0] + vlast[nVl].a[1] / (vlast[nVl].a[2] + t));
                break;
            case 6:
                // Gives 1000·a0 divided by a1 raised to (1 − t/a2)^0.285714.
                ff = 3. + Math.log10(vlast[nVl].a[0]) - Math.pow((1. - t / vlast[nVl].a[2]), 0.285714) * Math.log10(vlast[nVl].a[1]);
                ff = Math.pow(10., ff);
                break;
            case 7:
                // Equals a0 at t = a1 and falls to zero at t = a3.
                ff = vlast[nVl].a[0] * Math.pow(((vlast[nVl].a[3] - t) / (vlast[nVl].a[3] - vlast[nVl].a[1])), vlast[nVl].a[2]);
                break;
            case 8:
                // Gives 10 raised to a0 + a1/(a2 + t) + a3·log10 t + a4·t + a5·t².
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] / (vlast[nVl].a[2] + t) + vlast[nVl].a[3] * Math.log10(t) + vlast[nVl].a[4] * t + vlast[nVl].a[5] * t * t;
                ff = Math.pow(10., ff);
                break;
            case 9:
                // Here a4 is the shift in the denominator, and a2 and a3 are the linear and
                // quadratic terms.
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] / (vlast[nVl].a[4] + t) + vlast[nVl].a[2] * t + vlast[nVl].a[3] * t * t;
                ff = Math.pow(10., ff);
                break;
            case 10:
                // Gives exp of a cubic in 1/t.
                ff = Math.exp(vlast[nVl].a[0] + vlast[nVl].a[1] / t + vlast[nVl].a[2] / t / t + vlast[nVl].a[3] / t / t / t);
                break;
            case 11:
                ff = vlast[nVl].a[0] * Math.pow(t, 1.5) / (t + vlast[nVl].a[1]);
                break;
            case 12: {
                double tt = 1. - t / vlast[nVl].a[4];
                // With tt = 1 − t/a4, at t = a4 the sum is 0 and the result equals a5. The block
                // keeps this tt separate from the one declared in case 13.
                ff = (vlast[nVl].a[0] * tt + vlast[nVl].a[1] * Math.pow(tt, 1.5) + vlast[nVl].a[2] * tt * tt * tt + vlast[nVl].a[3] * tt * tt * tt * tt * tt * tt) / t * vlast[nVl].a[4];
                ff = Math.exp(ff) * vlast[nVl].a[5];
                break;
            }
            case 13:
                // This tt stays in scope for the rest of the switch, which is why case 15 assigns
                // it without a declaration; at t = a1 the result is 0.
                double tt = 1. - t / vlast[nVl].a[1];    // Watson
                ff = vlast[nVl].a[0] * Math.pow(tt, 0.38);
                break;
            case 14:
                // Gives a0 divided by a1 raised to 1 + (1 − t/a2)^a3.
                ff = vlast[nVl].a[0] / Math.pow(vlast[nVl].a[1], 1. + Math.pow(1. - t / vlast[nVl].a[2], vlast[nVl].a[3]));
                break;
            case 15:
                tt = 1. - t / vlast[nVl].a[5];      // Haggenmacher
                // 1 − tt equals t/a5, so the base of the power is the temperature divided by a5.
                ff = vlast[nVl].a[0] * Math.pow(1. - tt, vlast[nVl].a[1] + vlast[nVl].a[2] * tt + vlast[nVl].a[3] * tt * tt);
                break;
            case 16:
                // At t = a1 the first term vanishes and the result is 10^a2.
                ff = vlast[nVl].a[0] * (1. / t - 1. / vlast[nVl].a[1]) + vlast[nVl].a[2];
                ff = Math.pow(10., ff);
                break;
            case 17:
                // Gives exp(a0 + a1/t + a2·ln t + a3·t^a4).
                ff = vlast[nVl].a[0] + vlast[nVl].a[1] / t + vlast[nVl].a[2] * Math.log(t) + vlast[nVl].a[3] * Math.pow(t, vlast[nVl].a[4]);
                ff = Math.exp(ff);
                break;
            case 18:
                // Gives a0·t^a1 divided by 1 + a2/t + a3/t².
                ff = vlast[nVl].a[0] * Math.pow(t, vlast[nVl].a[1]) / (1. + vlast[nVl].a[2] / t + vlast[nVl].a[3] / t / t);
                break;
           default:
                break;
        }

        return ff;
    }

    /**
     * Swaps the two low bytes: 0x0102 becomes 0x0201. The masks drop the sign extension that
     * readShort leaves in the upper bits.
     */
    private static int swapShort(int i) {
        return ((i & 0x0000ff00) >>> 8) + ((i & 0xff) << 8);
    }

    /**
     * Reverses all four bytes: 0x01020304 becomes 0x04030201. The parts never overlap, so adding
     * them equals OR-ing them.
     */
    private static int swapInt(int i) {
        return ((i & 0xff) << 24) + ((i & 0xff00) << 8)
                + ((i & 0xff0000) >>> 8)
                + ((i & 0xff000000) >>> 24);
    }

    /**
     * Puts bytes together least significant first: bytes 00 00 80 3F give bits 0x3F800000, which
     * is 1.0f.
     */
    static double readFloatLittleEndian(DataInputStream fr) throws IOException {
        int accum = 0;
        for (int shiftBy = 0; shiftBy < 32; shiftBy += 8) {
            accum |= (fr.readByte() & 0xff) << shiftBy;
        }
        return Float.intBitsToFloat(accum);
    }

    /**
     * Builds one text line per named substance, in table order, giving number, name, formula and
     * synonym. getLatka(0) is called only to start the lazy load.
     */
    public static String seznamLatek() {
        String sezn = "";
        Latka lt;
        if (latkaList == null) {
            getLatka(0);
        }
        for (int i = 0; i < nZaznamu; i++) {
            lt = latkaList.get(i);
            if (!lt.getNazev().equals("")) {
                sezn = sezn + String.format("* %-3d %-30s  %-10s %-30s%n", lt.getCislo(), lt.getNazev(), lt.getVzorec(), lt.getSynon());
            }
        }
        return sezn;
    }  // seznamLatek

    /**
     * The first pass counts named entries so the array has no null slots, and the second pass
     * fills it. This variant starts the load when the count is zero.
     */
    public static String[] seznamLatek(boolean abecedne) {
        Latka lt;
        int n, i;
        if (nZaznamu == 0) {
            getLatka(0);
        }
        n = 0;
        for (i = 0; i < nZaznamu; i++) {
            lt = latkaList.get(i);
            if (!lt.getNazev().equals("")) {
                n++;
            }
        }
        String[] s = new String[n];
        n = 0;
        for (i = 0; i < nZaznamu; i++) {
            lt = latkaList.get(i);
            if (!lt.getNazev().equals("")) {
                s[n] = String.format("%3d %-30s %-10s %-30s%n", lt.getCislo(), lt.getNazev(), lt.getVzorec(), lt.getSynon());
                n++;
            }
        }
        if (abecedne) {
            Arrays.sort(s, new Comparator<String>() {
                @Override
                public int compare(final String o1, final String o2) {
                    if (o1 == null) {
                        return -1;
                    }
                    // Each line starts with a three-character number and a space, so comparing
                    // from character 4 sorts by name.
                    return (o1.substring(4).compareTo(o2.substring(4)));
                }
            });
        } else {
            Arrays.sort(s, new Comparator<String>() {

                @Override
                public int compare(final String o1, final String o2) {
                    if (o1 == null) {
                        return -1;
                    }
                    // Numbers are right-aligned and padded with spaces, which sort before digits,
                    // so "  7" comes before " 12" and text order matches numeric order up to 999.
                    return (o1.substring(0, 3).compareTo(o2.substring(0, 3)));
                }
            });

        }
        return s;
    }//  seznamLatek

    /**
     * Lets the user pick an XML file and adds its substances to the loaded table. The table must
     * already be loaded, because the new positions and the final addAll both build on latkaList.
     */
    public static void nahrajDodatecneLatky() {
        JFileChooser fc = new JFileChooser("c:/Data/Java/CHIDat");
        File dataFile = null;
        fc.setDialogTitle("Výběr dodatečných dat");
        fc.setFileFilter(new FileNameExtensionFilter("Soubory XML", "xml", "XML"));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int res = fc.showOpenDialog(null);
        if (res != JFileChooser.APPROVE_OPTION) {
            JOptionPane.showMessageDialog(null, "Zrušení vyhledání nebo chyba při vyhledávání souboru!",
                    "FYDAT dodatečné látky",
                    JOptionPane.ERROR_MESSAGE);

            return;
        }
        dataFile = fc.getSelectedFile();
        if (!dataFile.exists()) {
            JOptionPane.showMessageDialog(null, "Soubor " + dataFile + " nenalezen!",
                    "FYDAT dodatečné látky",
                    JOptionPane.WARNING_MESSAGE);

            return;
        }
        List<Latka> pom = loadFromXmlFile(dataFile);
        if (pom == null) {
            return;
        }
        // Appending at the end matches the positions loadFromXmlFile gave, which follow the
        // existing entries.
        latkaList.addAll(pom);
    }public static boolean jeCisloVolne(int cislo){
        // A slot holding -1 means free; cislo must lie in 0..700.
        return indexZaznamu[cislo]==-1;
    }
    /**
     * Returns the lowest free number from 1 upward, so 0 is never offered, or -9999 when every
     * slot from 1 to 700 is taken.
     */
    public static int getVolneCislo(){
        for(int i=1;i<indexZaznamu.length;i++)
            if(indexZaznamu[i]==-1)return i;
        return -9999;
    }
    /**
     * Returns the shared array itself, so writes to it change the lookup used by getLatka.
     */
    public static int[] getIndexZaznamu() {
        return indexZaznamu;
    }

    public int getCislo() {
        return cislo;
    }

    public static int getnZaznamu() {
        return nZaznamu;
    }

    public double getMolHmot() {
        return molHmot;
    }

    public String getNazev() {
        return nazev;
    }

    public double getpKr() {
        return pKr;
    }

    public String getSynon() {
        return synon;
    }

    public double gettKr() {
        return tKr;
    }

    public double gettNbv() {
        return tNbv;
    }

    public double gettTani() {
        return tTani;
    }

    public double getvKr() {
        return vKr;
    }

    public String getVzorec() {
        return vzorec;
    }

    public double getAcent() {
        return acent;
    }

    public long getCas() {
        return cas;
    }

    public double getdHtani() {
        return dHtani;
    }

    public double getDielektr() {
        return dielektr;
    }

    public double gettDielektr() {
        return tDielektr;
    }

    public double getDipolm() {
        return dipolm;
    }

    public int getGroup() {
        return group;
    }

    public double getGyr() {
        return gyr;
    }

    public double getIndLomu() {
        return indLomu;

    }

    /**
     * Returns the stored temperature less 273.15, i.e. kelvin to degrees Celsius: 293.15 gives 20.
     * settIndLomu stores its argument without this offset.
     */
    public double gettIndLomu() {
        return tIndLomu - 273.15;
    }

    public double getRez1() {
        return rez1;
    }

    public void setRez1(double rez1) {
        this.rez1 = rez1;
    }

    public double getRez2() {
        return rez2;
    }

    public void setRez2(double rez2) {
        this.rez2 = rez2;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public int getVztah(int ii) {
        return vlast[ii].vztah;
    }

    public int getTrida(int ii) {
        return vlast[ii].trida;
    }

    public int getiOd(int ii) {
        return vlast[ii].iOd;
    }

    public int getiDo(int ii) {
        return vlast[ii].iDo;
    }

    public void setCislo(int cislo) {
        this.cislo = cislo;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setCas(long cas) {
        this.cas = cas;
    }

    public void setVzorec(String vzorec) {
        this.vzorec = vzorec;
    }

    public void setSynon(String synon) {
        this.synon = synon;
    }

    /**
     * Replaces the whole correlation array with the one given, which ffce then indexes by nVl.
     */
    public void setVlast(Vlastnost[] vlast) {
        this.vlast = vlast;
    }

    public void setMolHmot(double molHmot) {
        this.molHmot = molHmot;
    }

    public void settKr(double tKr) {
        this.tKr = tKr;
    }

    public void setpKr(double pKr) {
        this.pKr = pKr;
    }

    public void setvKr(double vKr) {
        this.vKr = vKr;
    }

    public void setAcent(double acent) {
        this.acent = acent;
    }

    public void setGyr(double gyr) {
        this.gyr = gyr;
    }

    public void setIndLomu(double indLomu) {
        this.indLomu = indLomu;
    }

    public void settIndLomu(double tIndLomu) {
        this.tIndLomu = tIndLomu;
    }

    public void setDipolm(double dipolm) {
        this.dipolm = dipolm;
    }

    public void settDipolm(double tDipolm) {
        this.tDipolm = tDipolm;
    }

    public void setDielektr(double dielektr) {
        this.dielektr = dielektr;
    }

    public void settDielektr(double tDielektr) {
        this.tDielektr = tDielektr;
    }

    public void setdHtani(double dHtani) {
        this.dHtani = dHtani;
    }

    public void settTani(double tTani) {
        this.tTani = tTani;
    }

    public void settNbv(double tNbv) {
        this.tNbv = tNbv;
    }
    private static int count = 0;

    public static void setCount(int count) {
        Latka.count = count;
    }

    /**
     * Turning this off lets ffce evaluate correlations outside their stored iOd..iDo range, still
     * capped at tKr.
     */
    public void setHlidatMeze(boolean hlidatMeze) {
        this.hlidatMeze = hlidatMeze;
    }

    public boolean isHlidatMeze() {
        return hlidatMeze;
    }

    public double gettDipolm() {
        return tDipolm;
    }

    /**
     * Triggers the lazy load so the name reflects the source actually used.
     */
    public static String getSouborDat() {
        if (latkaList == null) {
            nactiDataLatek();
        }
        return souborDat;
    }

    /**
     * Each wrapper below fixes nVl for ffce following the table above it, covering slots 0 to 9;
     * slot 10 is reached only through ffce directly.
     */
    public double viskG(double t) {
        return ffce(t, 0);
    }

    public double cpG(double t) {
        return ffce(t, 1);
    }

    public double vodG(double t) {
        return ffce(t, 2);
    }

    public double hustL(double t) {
        return ffce(t, 3);
    }

    public double viskL(double t) {
        return ffce(t, 4);
    }

    public double vodL(double t) {
        return ffce(t, 5);
    }

    public double cpL(double t) {
        return ffce(t, 6);
    }

    public double dHv(double t) {
        return ffce(t, 7);
    }

    public double tenze(double t) {
        return ffce(t, 8);
    }

    public double sigma(double t) {
        return ffce(t, 9);
    }
}
