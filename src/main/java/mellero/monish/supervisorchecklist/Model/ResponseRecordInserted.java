/*
 * Reports the outcome of inserting a record, with its serial number, bill and vehicle numbers,
 * supplier name, an inserted flag and an in-time string; it implements Serializable so an instance
 * can be passed as a serialized object.
 */
package mellero.monish.supervisorchecklist.Model;

import java.io.Serializable;

public class ResponseRecordInserted implements Serializable {

    private String BillNo;
    private String VehicleNo;
    private String SupplierName;
    /**
     * Boolean and Integer wrappers are used rather than primitives, so getRecordInserted and
     * getSrNo return null when unset, and unboxing that straight into boolean or int throws
     * NullPointerException.
     */
    private Boolean RecordInserted;
    private String InTime;


    public Integer getSrNo() {
        return SrNo;
    }

    public void setSrNo(Integer srNo) {
        SrNo = srNo;
    }

    private Integer SrNo;

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public Boolean getRecordInserted() {
        return RecordInserted;
    }

    public void setRecordInserted(Boolean recordInserted) {
        RecordInserted = recordInserted;
    }

    public String getInTime() {
        return InTime;
    }

    public void setInTime(String inTime) {
        InTime = inTime;
    }
}
