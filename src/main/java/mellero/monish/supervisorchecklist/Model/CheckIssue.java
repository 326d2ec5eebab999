/*
 * Pairs a serial number with an image string for one checklist issue, both plain strings with no
 * format checked here.
 */
package mellero.monish.supervisorchecklist.Model;

public class CheckIssue {
    private String SrNo;
    private String Image;

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
