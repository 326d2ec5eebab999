/*
 * Describes one closed issue, tying a category code and checklist code to an issue status, closing
 * remarks and an image, all held as strings.
 */
package mellero.monish.supervisorchecklist.Model;

public class IssueClosed {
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

    public String getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        IssueStatus = issueStatus;
    }

    public String getIssueClosedRemarks() {
        return IssueClosedRemarks;
    }

    public void setIssueClosedRemarks(String issueClosedRemarks) {
        IssueClosedRemarks = issueClosedRemarks;
    }

    /**
     * The image is a String, not binary data, so any picture must already be encoded as text
     * before setImage is called; the getter hands back exactly what was set, or null if nothing
     * was.
     */
    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    private String CheckListCode;
    private String IssueStatus;
    private String IssueClosedRemarks;
    private String Image;
}
