/*
 * Holds one record for display: serial number, bill and challan numbers, vehicle number, party,
 * driver and supervisor names, a date, an in-time, a status and a remark.
 */
package mellero.monish.supervisorchecklist.Model;

public class ViewRecords {
    private String InTime;
    private String ChallanNo;
    /**
     * The date and in-time are plain Strings, not date types, so no parsing or formatting happens
     * here and they come back exactly as set.
     */
    private String Date;
    private String Remark;

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    private String BillNo;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Status is free text; no set of allowed values is enforced here.
     */
    private String Status;

    public int getSrNo() {
        return SrNo;
    }

    public void setSrNo(int srNo) {
        SrNo = srNo;
    }

    /**
     * The serial number is a primitive int here, so an unset one reads 0, while
     * ResponseRecordInserted keeps its SrNo as a nullable Integer; copying that value into setSrNo
     * throws NullPointerException if it is null.
     */
    private int SrNo;

    private String VehicleNo;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    public String getInTime() {
        return InTime;
    }

    public void setInTime(String inTime) {
        InTime = inTime;
    }

    public String getPartyName() {
        return PartyName;
    }

    public void setPartyName(String partyName) {
        PartyName = partyName;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getSupervisorName() {
        return SupervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        SupervisorName = supervisorName;
    }

    private String PartyName;
    private String DriverName;
    private String SupervisorName;
}
