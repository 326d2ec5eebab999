/*
 * Holds one supplier code and name pair, the element type of the list that
 * ApiService.GetASNSupplierList delivers to its callback.
 */
package mellero.monish.supervisorchecklist.Model;

public class ASNSupplierList {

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
