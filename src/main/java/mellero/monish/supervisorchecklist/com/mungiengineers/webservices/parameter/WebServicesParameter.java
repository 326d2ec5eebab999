/*
 * Holds remote operation names and request parameter keys as static strings, giving callers one
 * shared set of names.
 */
package mellero.monish.supervisorchecklist.com.mungiengineers.webservices.parameter;

public class WebServicesParameter {

	//method name...
	public static String mThdNameIsLoginSuccessful = "IsLoginSuccessful";
	/**
	 * The value, not the field name, is the operation name; here the field carries New and the
	 * value does not, and the next line is the reverse.
	 */
	public static String mThdNameInsertAssyCarbonDataNew = "InsertAssyCarbonData";
	public static String mThdNameGetAssyStations = "GetAssyStationsNew";
	public static String mThdNameGetEmpInfo = "GetEmpInfo";
	public static String mThdNameAssemblyManpowerSummary = "AssemblyManpowerSummary";
	
	//parameter name
	public static String pStrUserCode = "pStrUserCode";
	public static String pStrPassword = "pStrPassword";
	public static String pStrEmpCode = "pStrEmpCode";
	public static String pIntParentStation = "pIntParentStation";

	
	
	private static final WebServicesParameter instance = new WebServicesParameter();
	
	public static WebServicesParameter Instance() 
	{
		return instance;
	}
}
