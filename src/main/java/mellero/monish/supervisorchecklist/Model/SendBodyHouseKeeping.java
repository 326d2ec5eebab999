/*
 * Carries one housekeeping checklist answer: the category and checklist codes that identify the
 * item, the check value and a remark.
 */
package mellero.monish.supervisorchecklist.Model;

public class SendBodyHouseKeeping {

    /**
     * All four fields are Strings with no defaults or validation, so anything unset reads null and
     * the check value is stored exactly as given.
     */
    private String CategoryCode;
    private String CheckListCode;
    private String CheckValue;
    private String CheckRemark;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getCheckListCode() {
        return CheckListCode;
    }

    public void setCheckListCode(String checkListCode) {
        CheckListCode = checkListCode;
    }

    public String getCheckValue() {
        return CheckValue;
    }

    public void setCheckValue(String checkValue) {
        CheckValue = checkValue;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public void setCheckRemark(String checkRemark) {
        CheckRemark = checkRemark;
    }
}
