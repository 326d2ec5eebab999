/*
 * Represents one row of a checklist view that is either a category header or a checklist item,
 * marked by rowType, and also carries the item's code, description, check value, remark, an
 * up-to-date string and its CheckIssue list.
 */
package mellero.monish.supervisorchecklist.Model;

import java.util.List;

public class NewSendCheckList {


    /**
     * Null until setRowType is called; a switch on a null enum throws NullPointerException, so ROW
     * or HEADER must be set before anything branches on it.
     */
    private RowType rowType;

    public RowType getRowType() {
        return rowType;
    }

    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    private String CategoryCode;
    private String CategoryDesc;
    private String CheckListCode;
    private String CheckListDesc;
    private String CheckValue;
    private String CheckRemark;
    private String UpToDate;
    /**
     * Null by default, not empty; setCheckIssue stores the caller's list reference, so the list is
     * shared rather than copied.
     */
    private List<CheckIssue> CheckIssue = null;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String CategoryCode) {
        this.CategoryCode = CategoryCode;
    }

    public String getCategoryDesc() {
        return CategoryDesc;
    }

    public void setCategoryDesc(String CategoryDesc) {
        this.CategoryDesc = CategoryDesc;
    }

    public String getCheckListCode() {
        return CheckListCode;
    }

    public void setCheckListCode(String CheckListCode) {
        this.CheckListCode = CheckListCode;
    }

    public String getCheckListDesc() {
        return CheckListDesc;
    }

    public void setCheckListDesc(String CheckListDesc) {
        this.CheckListDesc = CheckListDesc;
    }

    public String getCheckValue() {
        return CheckValue;
    }

    public void setCheckValue(String CheckValue) {
        this.CheckValue = CheckValue;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public void setCheckRemark(String CheckRemark) {
        this.CheckRemark = CheckRemark;
    }

    public String getUpToDate() {
        return UpToDate;
    }

    public void setUpToDate(String UpToDate) {
        this.UpToDate = UpToDate;
    }

    public List<CheckIssue> getCheckIssue() {
        return CheckIssue;
    }

    public void setCheckIssue(List<CheckIssue> CheckIssue) {
        this.CheckIssue = CheckIssue;
    }
}
