/*
 * Holds one supplier as a code and name pair; each getter returns its field as last set, or null
 * if it was never set.
 */
package mellero.monish.supervisorchecklist.Model;

public class SupplierList {
    private String SupplierCode;
    private String SupplierName;

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }
}
