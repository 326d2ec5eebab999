/*
 * Holds one challan entry as plain mutable data: a bill id, document and sub-document type and id,
 * challan and vehicle numbers, a transport mode description, party name and id, a challan type,
 * plus a selection flag. Every getter returns its field unchanged and every setter overwrites it
 * with no checks, so string fields stay null and int fields stay 0 until set.
 */
package mellero.monish.supervisorchecklist.Model;

public class GetChallanNoList {


    private String ChallanType;

    public String getChallanType() {
        return ChallanType;
    }

    public void setChallanType(String challanType) {
        ChallanType = challanType;
    }

    /**
     * Selection flag, false by default; setSelected and isSelected are its only accessors, and the
     * getter drops the get prefix that the other accessors in this class use.
     */
    private boolean isSelected;
    /**
     * Numeric ids read 0 until a setter runs, so a real id of 0 cannot be told apart from one
     * never set.
     */
    private int BillId;
    private String DocType;
    private String SubDocType;
    private int SubDocId;
    private String ChallanNo;
    private String VehicleNo;
    private String TrnModeDesc;
    private String PartyName;
    private int PartyId;
    private final static long serialVersionUID = 1L;

    public int getBillId() {
        return BillId;
    }

    public void setBillId(int BillId) {
        this.BillId = BillId;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String DocType) {
        this.DocType = DocType;
    }

    public String getSubDocType() {
        return SubDocType;
    }

    public void setSubDocType(String SubDocType) {
        this.SubDocType = SubDocType;
    }

    public int getSubDocId() {
        return SubDocId;
    }

    public void setSubDocId(int SubDocId) {
        this.SubDocId = SubDocId;
    }

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String ChallanNo) {
        this.ChallanNo = ChallanNo;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public String getTrnModeDesc() {
        return TrnModeDesc;
    }

    public void setTrnModeDesc(String TrnModeDesc) {
        this.TrnModeDesc = TrnModeDesc;
    }

    public String getPartyName() {
        return PartyName;
    }

    public void setPartyName(String PartyName) {
        this.PartyName = PartyName;
    }

    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int PartyId) {
        this.PartyId = PartyId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
