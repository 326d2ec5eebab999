/*
 * One bill entry from ApiService.GetBillNoList for a date and supplier: bill, ASN and vehicle
 * numbers, a TrnModeDesc, and party code and name, all as strings. It also holds a selection flag
 * that no server field feeds.
 */
package mellero.monish.supervisorchecklist.Model;

public class GetBillNoList {

    private String BillNo;
    private String ASNNo;
    private String VehicleNo;
    private String TrnModeDesc;
    private String PartyCode;
    private String PartyName;
    /**
     * Defaults to false, so each new entry starts unselected; within this class only setSelected
     * changes it.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public String getASNNo() {
        return ASNNo;
    }

    public void setASNNo(String ASNNo) {
        this.ASNNo = ASNNo;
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

    public String getPartyCode() {
        return PartyCode;
    }

    public void setPartyCode(String PartyCode) {
        this.PartyCode = PartyCode;
    }

    public String getPartyName() {
        return PartyName;
    }

    public void setPartyName(String PartyName) {
        this.PartyName = PartyName;
    }
}
