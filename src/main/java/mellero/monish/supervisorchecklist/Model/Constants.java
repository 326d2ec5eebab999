/*
 * Shared constants: a key string, two font file names, and BASE_URL, which is not final and starts
 * empty, so its value is whatever runtime code assigns.
 */
package mellero.monish.supervisorchecklist.Model;

public class Constants {
    public static final String Key_Server = "Cookie";
    public static final String Muli_SemiBold = "Muli-Bold.ttf";
    public static final String Muli_Medium="Muli-Regular.ttf";

    public static String BASE_URL = "";
}
