/*
 * Wraps a list of MaterialOutwardEntryV1 entries under challanNos; the list is public, null until
 * set, and not copied.
 */
package mellero.monish.supervisorchecklist.Model;

import java.util.List;

public class SenV1Body {

    public List<MaterialOutwardEntryV1> challanNos = null;

    public List<MaterialOutwardEntryV1> getChallanNos() {
        return challanNos;
    }

    public void setChallanNos(List<MaterialOutwardEntryV1> challanNos) {
        this.challanNos = challanNos;
    }


}
