/*
 * Reads the primary screen size and compares its height with a limit of 1400 pixels, or one given
 * to the constructor. Below the limit the check passes; otherwise it opens a ScreenResol warning
 * frame with the measured size and fails.
 */
package myutils;

import java.awt.Dimension;
import java.awt.Toolkit;

public class CheckResolution {
    double width, height;
    double  limWidth = 2500;
    double limHeight;
    public CheckResolution(){
        limHeight = 1400;
    }
   public CheckResolution(double height ){
        limHeight = height;
    }
    
    public boolean isOK(){
        
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		width = screenSize.getWidth();
		height = screenSize.getHeight();
                // Only a height strictly below the limit passes, e.g. 1080 with the default 1400
                // returns true, while 1400 does not.
                if(height < limHeight){
                   return true;
                }else{
                   ScreenResol sr = new ScreenResol(width,height);
                   sr.setVisible(true);
                   return false;
                }
    }
}
