/*
 * One checklist line, a code and its description, as delivered in the list from
 * ApiService.GetNewCheckList.
 */
package mellero.monish.supervisorchecklist.Model;

public class ArryCheckList {


    private String CheckCode;
    private String CheckDesc;

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String CheckCode) {
        this.CheckCode = CheckCode;
    }

    public String getCheckDesc() {
        return CheckDesc;
    }

    public void setCheckDesc(String CheckDesc) {
        this.CheckDesc = CheckDesc;
    }
}
