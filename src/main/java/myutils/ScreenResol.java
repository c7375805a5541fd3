/*
 * Builds a Swing warning frame that shows the measured screen size and offers two buttons: one
 * disposes of the frame, the other tries to switch the default screen device to a taller display
 * mode. The constructor stores the size before initComponents creates the components, and myInit
 * then writes that size into the top label, so the label text depends on this order. The mode
 * switch shows a warning, checks for a headless environment, a raster screen and display-change
 * support, then applies the first listed mode taller than 1000 pixels with an unknown refresh
 * rate.
 */
package myutils;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

    public class ScreenResol extends javax.swing.JFrame {

        boolean ok = false;
        /**
         * Screen size in pixels as passed by the caller; myInit reads it to fill the size label.
         */
        double width, height;

        // JFrame upozorňující na příliš velké rozlišení displeje
        public ScreenResol(double width, double height){

            this.width = width;
            this.height = height;

            // The components must exist before myInit sets text on jLabelScreen, so swapping these
            // two calls would fail with a NullPointerException.
            initComponents();

            myInit();

        }

        private void initComponents() {

            jLabel1 = new javax.swing.JLabel();
            jLabelScreen = new javax.swing.JLabel();
            jButtonDale = new javax.swing.JButton();
            jLabelScreen1 = new javax.swing.JLabel();
            jButtonNastav = new javax.swing.JButton();

            jLabel1.setText("jLabel1");
             // Closing the frame ends the whole application, whereas the continue button only
             // disposes of it.
             setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
            setTitle(" FYDAT rozlišení displeje ");

            // Font style 1 is bold; this label gets its text later in myInit.
            jLabelScreen.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
            jLabelScreen.setVerticalAlignment(javax.swing.SwingConstants.TOP);

            // button pro pokračování  ///////////////////////////////////////////////
            jButtonDale.setFont(new java.awt.Font("Tahoma", 1, 30)); // NOI18N
            jButtonDale.setText("Pokračovat");
            jButtonDale.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonDaleActionPerformed(evt);
                }
            });

            jLabelScreen1.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
            jLabelScreen1.setText("Nastavte si 1920 x 1080 nebo obdobné");
            jLabelScreen1.setVerticalAlignment(javax.swing.SwingConstants.TOP);

            // button pro nastavení rozlišení
            jButtonNastav.setFont(new java.awt.Font("Tahoma", 1, 30)); // NOI18N
            jButtonNastav.setText("Pokusit se rozlišení nastavit");
            jButtonNastav.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonNastavActionPerformed(evt);
                }
                });


            javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            // Horizontally, both 1076-pixel labels are right-aligned in one column between
            // stretchable margins, and the buttons follow in a row after a fixed 112-pixel gap
            // with 140 pixels between them.
            layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap(28, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(jLabelScreen1, javax.swing.GroupLayout.PREFERRED_SIZE, 1076, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelScreen, javax.swing.GroupLayout.PREFERRED_SIZE, 1076, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(38, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                    .addGap(112, 112, 112)
                    .addComponent(jButtonDale, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(140, 140, 140)
                    .addComponent(jButtonNastav, javax.swing.GroupLayout.PREFERRED_SIZE, 532, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
            // Vertically, the 74-pixel labels and the 48-pixel button row are stacked from a fixed
            // 32-pixel top gap, with both buttons sharing one baseline.
            layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(32, 32, 32)
                    .addComponent(jLabelScreen, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(jLabelScreen1, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonDale, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonNastav, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(42, Short.MAX_VALUE))
            );

            // The frame takes its size from the preferred sizes, so the label column alone asks
            // for 28 + 1076 + 38 = 1142 pixels of width.
            pack();
        }

    private void jButtonDaleActionPerformed(java.awt.event.ActionEvent evt) {
        // Disposing hides and releases the frame, so the program can end once no other window is
        // left.
        this.dispose();

    }                                          

    private void jButtonNastavActionPerformed(java.awt.event.ActionEvent evt) {
        setResolution();
    }                                         

    private void myInit(){

        // Keeps the warning in front of other windows so the user sees it before continuing.
        this.setAlwaysOnTop(true);
        // %5.0f prints each size without decimals padded to five characters, e.g. 2560.0 becomes "
        // 2560".
        jLabelScreen.setText(String.format("Vaše rozlišení displeje je příliš veliké: %5.0f x %5.0f %n",width, height));

        }

    // pokusí se nastavit první režim displeje s výškou nad 1000 bodů
    private void setResolution(){
        // The warning appears before any device check, so it is shown even when the switch later
        // turns out to be impossible.
        JOptionPane.showMessageDialog(this.rootPane,
                "Při přechodu rozlišení bude na pár sekund černý displej!",
                "Kontrola rozlišení",JOptionPane.WARNING_MESSAGE);


        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // With no display there is no device to change, and this returns without any message.
        if(GraphicsEnvironment.isHeadless()){
            return;
        }
        GraphicsDevice device = environment.getDefaultScreenDevice();

      
        // Only a raster screen has display modes to switch; any other device type ends with an
        // error dialog.
        if(device.getType() != GraphicsDevice.TYPE_RASTER_SCREEN){
            JOptionPane.showMessageDialog(this.rootPane,
                "Grafický displej nenalezen!",
                "Kontrola rozlišení",JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The frame becomes the full-screen window before the display-change check, as some
        // devices allow the change only in full-screen mode; it is released when the check fails.
        device.setFullScreenWindow(this);
        if(!device.isDisplayChangeSupported()){
            device.setFullScreenWindow(null);
            JOptionPane.showMessageDialog(this.rootPane,
                "Váš displej neumožňuje softwarové nastavení rozlišení!",
                "Kontrola rozlišení",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The first mode in the device's own order with a height strictly above 1000 is taken,
        // whatever its width; e.g. if 1280 x 1024 is listed before 1920 x 1080, 1280 x 1024 is
        // chosen.
        DisplayMode[] dms = device.getDisplayModes();
        DisplayMode mod = null;
        for(int i=0; i<dms.length; i++){
            if(dms[i].getHeight()> 1000){
               mod = dms[i];
               break;
            }
        }
        // When no mode is taller than 1000 pixels, mod stays null and the display mode is left
        // unchanged.
        if(mod != null){
            // Width, height and bit depth are copied from the chosen mode, but the refresh rate is
            // left unspecified.
            device.setDisplayMode(new DisplayMode(mod.getWidth(), mod.getHeight(),mod.getBitDepth(), DisplayMode.REFRESH_RATE_UNKNOWN));
        }

        // Hiding the frame here leaves it the full-screen window, so the application keeps running.
        this.setVisible(false);
    }

        // Variables declaration - do not modify
        private javax.swing.JButton jButtonDale;
        private javax.swing.JButton jButtonNastav;
        private javax.swing.JLabel jLabel1;
        /**
         * Holds the measured-size text written by myInit, while jLabelScreen1 holds the fixed hint
         * text.
         */
        private javax.swing.JLabel jLabelScreen;
        private javax.swing.JLabel jLabelScreen1;
        
    }
