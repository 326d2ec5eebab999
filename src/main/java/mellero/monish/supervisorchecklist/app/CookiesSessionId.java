/*
 * Keeps session cookie attributes in process-wide static strings that start empty; the single
 * Instance() object holds no state itself.
 */
package mellero.monish.supervisorchecklist.app;

public class CookiesSessionId {
	public static String  S_sessionId = "";
	public static String S_Path = "";
	public static String S_Domain = "";
	public static String S_Comment = "";
	public static String S_CommentURL = "";
	
	private static final CookiesSessionId instance = new CookiesSessionId();
	
	public static CookiesSessionId Instance() 
	{
		return instance;
	}
}
