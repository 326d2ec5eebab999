/*
 * Wraps one vehicle number string, readable through the public field or its getter.
 */
package mellero.monish.supervisorchecklist.Model;

public class VehicleNo {

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String VehicleNo;
}
