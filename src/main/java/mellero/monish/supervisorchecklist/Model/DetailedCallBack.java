/*
 * Reply to the issue-detail calls: an image string, a message, issue and action-plan descriptions,
 * and an issue status. Every field is a public String with matching accessors, so direct access
 * and the getters see the same data, and any field the reply omits stays null.
 */
package mellero.monish.supervisorchecklist.Model;

public class DetailedCallBack {


    public String Image;
    public String Message;

    public String IssueDesc;
    public String ActionPlanDesc;

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getIssueDesc() {
        return IssueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        IssueDesc = issueDesc;
    }

    public String getActionPlanDesc() {
        return ActionPlanDesc;
    }

    public void setActionPlanDesc(String actionPlanDesc) {
        ActionPlanDesc = actionPlanDesc;
    }

    public String IssueStatus;

    public String getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        IssueStatus = issueStatus;
    }
}
