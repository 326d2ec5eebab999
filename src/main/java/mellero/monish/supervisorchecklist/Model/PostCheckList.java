/*
 * Carries one checklist answer to post: the check code and value, the action taken, a remark and a
 * scheduled batch id.
 */
package mellero.monish.supervisorchecklist.Model;

public class PostCheckList {
    private String CheckCode;
    private String CheckValue;

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getCheckValue() {
        return CheckValue;
    }

    public void setCheckValue(String checkValue) {
        CheckValue = checkValue;
    }

    public String getActionTaken() {
        return ActionTaken;
    }

    public void setActionTaken(String actionTaken) {
        ActionTaken = actionTaken;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getSchdBatchId() {
        return SchdBatchId;
    }

    public void setSchdBatchId(int schdBatchId) {
        SchdBatchId = schdBatchId;
    }

    private String ActionTaken;
    private String Remark;
    /**
     * The batch id is a primitive int, so it reads 0 when never set and cannot hold null, unlike
     * the String fields beside it.
     */
    private int SchdBatchId;
}
