/*
 * Keeps the signed-in user's details and current selections in public static fields shared
 * process-wide, starting as empty strings or zero until assigned.
 */
package mellero.monish.supervisorchecklist.com.mungiengineers.login.info;

public class LoginInfo {

	public static String gStrEmployeeName = "";
	public static String gStrSiteCode="";
	public static String gStrDeviceID="";
	public static String gStrUserCode = "";
	public static int IntTransportId=0;
	public static String gStrTransportDesc="";
	public static String gStrVechleNo="";
	public static String gStrSelectedDate="";
	public static String gStrNewwSelectedDate="";
	public static String gStrEmployeeImage = "";
	public static String gStrPackageName ="";
	public static String gStrLaunchActivity ="";
	/**
	 * Every field is static, so this eager object only reaches the same shared values.
	 */
	private static final LoginInfo instance = new LoginInfo();
	
	public static LoginInfo Instance() 
	{
		return instance;
	}
}
