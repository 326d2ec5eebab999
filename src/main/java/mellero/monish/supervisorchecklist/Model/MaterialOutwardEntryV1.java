/*
 * Carries one outward material movement entry: supervisor and driver names, party and sub-document
 * ids, and the challan and vehicle numbers.
 */
package mellero.monish.supervisorchecklist.Model;

public class MaterialOutwardEntryV1 {


    public String getSupervisorName() {
        return SupervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        SupervisorName = supervisorName;
    }

    private String SupervisorName;

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    private String DriverName;



    public int getPartyId() {
        return PartyId;
    }

    public void setPartyId(int partyId) {
        PartyId = partyId;
    }

    /**
     * Ids are ints that read 0 until set, while the string fields read null, so an entry left
     * unfilled reports 0 for ids and null for names and numbers; instances are collected in the
     * challanNos list of SenV1Body.
     */
    private int PartyId;

    public int getSubDocId() {
        return SubDocId;
    }

    public void setSubDocId(int subDocId) {
        SubDocId = subDocId;
    }

    private int SubDocId;

    public String getChallanNo() {
        return ChallanNo;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    private String ChallanNo;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    private String VehicleNo;
}
