/*
 * Holds a challan number with its sub-document and party ids; the fields are public and also have
 * accessors, so both routes touch the same values, and the ints read 0 until set.
 */
package mellero.monish.supervisorchecklist.Model;

public class ChallanNosList {
    public String  ChallanNo;
    public int SubDocId;
    public int     PartyId;

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int partyId) {
        PartyId = partyId;
    }

    public int getSubDocId() {
        return SubDocId;
    }

    public void setSubDocId(int subDocId) {
        SubDocId = subDocId;
    }
}
