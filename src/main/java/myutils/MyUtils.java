/*
 * Runs the screen check with a 1000-pixel height limit.
 */
package myutils;

public class MyUtils {
    
    public static void main(String s[]){
        CheckResolution cr = new CheckResolution(1000);
                    if(!cr.isOK()){   
                        return;
                    }
    }
}
