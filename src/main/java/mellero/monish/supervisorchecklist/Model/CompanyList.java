/*
 * Code and name of one company, the element type of getCompanyResponse's list and of
 * CompanyResponse's list.
 */
package mellero.monish.supervisorchecklist.Model;

public class CompanyList {


    private String CoCode;
    private String CoName;

    public String getCoCode() {
        return CoCode;
    }

    public void setCoCode(String coCode) {
        CoCode = coCode;
    }

    public String getCoName() {
        return CoName;
    }

    public void setCoName(String coName) {
        CoName = coName;
    }
}
