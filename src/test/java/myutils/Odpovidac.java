/*
 * Test helper that answers modal dialogs without a user. A Swing timer polls the open dialogs
 * every 100 ms. Messages are confirmed and their texts kept in zpravy, questions take the next
 * answer from the queue, and file choosers take the next file. Queue entries are used in the order
 * the dialogs appear, and closing stops the polling.
 */
package myutils;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Pro testy: odpovida na modalni dialogy. Zpravy potvrdi a zapamatuje si je, dotazum da dalsi
 * odpoved z fronty (JOptionPane.YES_OPTION ...), vyberu souboru dalsi soubor z fronty.
 */
public class Odpovidac implements AutoCloseable {

    public final List<String> zpravy = new ArrayList<>();
    private final Deque<Object> odpovedi;
    /**
     * A Swing Timer fires on the event thread, so it can answer while the test thread is blocked
     * in a modal dialog.
     */
    private final Timer timer = new Timer(100, e -> odpovez());

    public Odpovidac(Object... odpovedi) {
        this.odpovedi = new ArrayDeque<>(Arrays.asList(odpovedi));
        timer.start();
    }

    private void odpovez() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing()) {
                continue;
            }
            // A file chooser or option pane is expected as the first component of the dialog's
            // content pane.
            Component c = ((JDialog) w).getContentPane().getComponent(0);
            if (c instanceof JFileChooser) {
                ((JFileChooser) c).setSelectedFile((File) odpovedi.remove());
                ((JFileChooser) c).approveSelection();
            } else if (c instanceof JOptionPane) {
                JOptionPane op = (JOptionPane) c;
                zpravy.add(String.valueOf(op.getMessage()));
                // Plain messages (DEFAULT_OPTION) get OK without using the queue; any other option
                // type takes the next queued answer, such as YES_OPTION.
                op.setValue(op.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : odpovedi.remove());
            }
        }
    }

    @Override
    public void close() {
        // Without stopping the timer, it would go on answering dialogs in later tests.
        timer.stop();
    }
}
