/*
 * Wraps a list of ArryCheckList entries; the list is public, starts null, and the setter keeps the
 * passed reference.
 */
package mellero.monish.supervisorchecklist.Model;

import java.util.List;

public class ResponseCheclist {
   public List<ArryCheckList> aarryCheckList = null;

    public List<ArryCheckList> getAarryCheckList() {
        return aarryCheckList;
    }

    public void setAarryCheckList(List<ArryCheckList> aarryCheckList) {
        this.aarryCheckList = aarryCheckList;
    }
}
