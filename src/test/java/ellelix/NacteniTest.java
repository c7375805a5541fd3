/*
 * Tests where Latka loads its data from and how it merges an extra file. fydat.xml is tried first,
 * then fydat.zip, then the internal data. A duplicate number in the first load is settled by a
 * question, and for an extra file the Yes/No/Cancel answers decide whether existing substances are
 * overwritten. Odpovidac answers the dialogs and records the messages.
 */
package ellelix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.swing.JOptionPane;
import myutils.Odpovidac;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Pracovni adresar testu je target/ (viz pom.xml); okna pod Xvfb.
class NacteniTest {

    /**
     * Both files are relative to the working directory, where Latka looks for them.
     */
    static final File XML = new File("fydat.xml"), ZIP = new File("fydat.zip");

    /**
     * Builds one substance record with 11 identical property blocks, each with a0 written as "1,5"
     * and relation 1 valid from 200 to 400 K.
     */
    static String latka(int id, String nazev) {
        String vl = "<vlastnost><a0>1,5</a0><a1/><vztah>1</vztah><trida>0</trida><iOd>200</iOd><iDo>400</iDo></vlastnost>";
        return "<latka id=\"" + id + "\"><nazev>" + nazev + "</nazev><vzorec>X</vzorec><synon/><group>0</group><cas>1</cas>"
                + "<bodvlast><molhmot>10</molhmot><tkr>500</tkr><dipolm>1,7</dipolm></bodvlast><rozvoje>" + vl.repeat(11) + "</rozvoje></latka>";
    }

    /**
     * Writes the text to a file in the working directory and returns it.
     */
    static File soubor(String jmeno, String obsah) throws Exception {
        File f = new File(jmeno);
        Files.writeString(f.toPath(), obsah);
        return f;
    }

    /**
     * Deletes every file a test may have created and resets the static database.
     */
    @AfterEach
    void uklid() {
        XML.delete();
        ZIP.delete();
        new File("dalsi.xml").delete();
        LatkaTest.znovu();
    }

    @Test
    void poradiNacteniXmlZipInterni() throws Exception {
        // fydat.zip nejde otevrit: zprava a interni data
        ZIP.mkdir();
        try (Odpovidac o = new Odpovidac()) {
            assertEquals("voda", Latka.getLatka(1).getNazev());
            assertTrue(o.zpravy.get(0).contains("nepodařilo dekodovat"));
        }
        assertEquals("fydat.drc  (interní)", Latka.getSouborDat());

        LatkaTest.znovu();
        ZIP.delete();
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(ZIP))) {
            z.putNextEntry(new ZipEntry("fydat.xml"));
            z.write(("<fydat>" + latka(7, "ze zipu") + "</fydat>").getBytes());
        }
        // With both files present, fydat.xml wins over the zip.
        soubor("fydat.xml", "<fydat>" + latka(5, "z xml") + "</fydat>");
        assertEquals("fydat.xml", Latka.getSouborDat());
        assertEquals("z xml", Latka.getLatka(5).getNazev());
        // Relation 1 with a0 = 1,5 gives a density of exactly 1.5, so the decimal comma was
        // parsed.
        assertEquals(1.5, Latka.getLatka(5).hustL(300));   // desetinna carka
        assertEquals(1.7, Latka.getLatka(5).getDipolm());
        // A loaded file replaces the internal data entirely, so water is gone.
        assertNull(Latka.getLatka(1));

        LatkaTest.znovu();
        XML.delete();
        // Without fydat.xml, the zip's fydat.xml entry is read.
        assertEquals("fydat.zip", Latka.getSouborDat());
        assertEquals("ze zipu", Latka.getLatka(7).getNazev());

        // fydat bez latek: zprava a interni data
        LatkaTest.znovu();
        // A root with no substances counts as a bad structure, so the loader falls back to the
        // internal data.
        soubor("fydat.xml", "<fydat/>");
        try (Odpovidac o = new Odpovidac()) {
            assertEquals("voda", Latka.getLatka(1).getNazev());
            assertTrue(o.zpravy.get(0).contains("nemá správnou strukturu"));
        }
        assertEquals("fydat.drc  (interní)", Latka.getSouborDat());
    }

    @Test
    void opakovaneCisloPriPrvnimNacteni() throws Exception {
        // Number 5 appears twice; the Yes answer lets the later record replace the earlier, so
        // three substances remain.
        soubor("fydat.xml", "<fydat>" + latka(5, "prvni") + latka(6, "sesta") + latka(5, "druha") + latka(7, "sedma") + "</fydat>");
        try (Odpovidac o = new Odpovidac(JOptionPane.YES_OPTION)) {
            assertEquals("druha", Latka.getLatka(5).getNazev());
        }
        assertEquals("sesta", Latka.getLatka(6).getNazev());
        assertEquals("sedma", Latka.getLatka(7).getNazev());
        assertEquals(3, Latka.getLatkaList().size());
    }

    @Test
    void dodatecneLatkyAnoPrepiseAIndexSedi() throws Exception {
        Latka.getLatkaList();
        File f = soubor("dalsi.xml", "<fydat>" + latka(10, "nova") + latka(2, "methanol novy") + "</fydat>");
        // The first queued answer picks the file in the chooser, and Yes then confirms overwriting
        // methanol.
        try (Odpovidac o = new Odpovidac(f, JOptionPane.YES_OPTION)) {
            Latka.nahrajDodatecneLatky();
        }
        assertEquals("voda", Latka.getLatka(1).getNazev());
        assertEquals("methanol novy", Latka.getLatka(2).getNazev());
        assertEquals("ethanol", Latka.getLatka(3).getNazev());
        assertEquals("nova", Latka.getLatka(10).getNazev());
        // One new substance and one overwritten one give 3 + 1 = 4 records.
        assertEquals(4, Latka.getnZaznamu());
    }

    @Test
    void dodatecneLatkyNePreskociCancelZrusiVse() throws Exception {
        Latka.getLatkaList();
        File f = soubor("dalsi.xml", "<fydat>" + latka(11, "dalsi") + latka(1, "voda nova") + "</fydat>");
        // No skips overwriting water, while the new substance 11 is still added.
        try (Odpovidac o = new Odpovidac(f, JOptionPane.NO_OPTION)) {
            Latka.nahrajDodatecneLatky();
        }
        assertEquals("dalsi", Latka.getLatka(11).getNazev());
        assertEquals("voda", Latka.getLatka(1).getNazev());

        // Ano u prvni latky, pak Cancel: nic se nezmeni
        f = soubor("dalsi.xml", "<fydat>" + latka(12, "zrusena") + latka(2, "methanol novy") + latka(1, "voda nova") + "</fydat>");
        // Yes answers the question for methanol and Cancel the one for water; the cancel discards
        // the whole file, including the new substance 12.
        try (Odpovidac o = new Odpovidac(f, JOptionPane.YES_OPTION, JOptionPane.CANCEL_OPTION)) {
            Latka.nahrajDodatecneLatky();
        }
        assertNull(Latka.getLatka(12));
        assertTrue(Latka.jeCisloVolne(12));
        assertEquals("voda", Latka.getLatka(1).getNazev());
        assertEquals("methanol", Latka.getLatka(2).getNazev());
        assertEquals("dalsi", Latka.getLatka(11).getNazev());
        assertEquals(4, Latka.getnZaznamu());
        assertEquals(4, Latka.getLatkaList().size());
    }

    @Test
    void spatnySouborDaZpravuASeznamZustane() throws Exception {
        Latka.getLatkaList();
        for (String obsah : new String[]{"toto neni xml", "<fydat/>"}) {
            File f = soubor("dalsi.xml", obsah);
            try (Odpovidac o = new Odpovidac(f)) {
                Latka.nahrajDodatecneLatky();
                assertEquals(1, o.zpravy.size());
            }
            assertEquals(3, Latka.getLatkaList().size());
        }
    }
}
