/*
 * Pairs a shift number with its name; the number is an int that reads 0 until setShiftNo is
 * called.
 */
package mellero.monish.supervisorchecklist.Model;

public class Shift {
    private String ShiftName;

    public int getShiftNo() {
        return ShiftNo;
    }

    public void setShiftNo(int shiftNo) {
        ShiftNo = shiftNo;
    }

    public String getShiftName() {
        return ShiftName;
    }

    public void setShiftName(String shiftName) {
        ShiftName = shiftName;
    }

    private int ShiftNo;
}
