/*
 * Carries the data for closing an issue: category and checklist codes, a remark and an image held
 * as a string; unlike IssueClosed it has a single remark and no status field.
 */
package mellero.monish.supervisorchecklist.Model;

public class SendIssueClosedBody {
    private String CategoryCode;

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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    private String CheckListCode;
    private String Remark;
    private String Image;
}
