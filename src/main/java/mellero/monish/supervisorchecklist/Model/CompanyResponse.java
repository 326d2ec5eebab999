/*
 * Wraps a message with a list of CompanyList entries; the list starts null rather than empty, so
 * iterating it before setcCompanyArryList assigns one throws a NullPointerException.
 */
package mellero.monish.supervisorchecklist.Model;

import java.util.ArrayList;

public class CompanyResponse {

    public String Message;
    public ArrayList<CompanyList> cCompanyArryList = null;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }


    public ArrayList<CompanyList> getcCompanyArryList() {
        return cCompanyArryList;
    }

    public void setcCompanyArryList(ArrayList<CompanyList> cCompanyArryList) {
        this.cCompanyArryList = cCompanyArryList;
    }


}
