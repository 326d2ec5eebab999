/*
 * Holds one bill number as a string, read and written through a getter and setter.
 */
package mellero.monish.supervisorchecklist.Presenter;

public class BillNos
{

    private String BillNo;

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }
}
