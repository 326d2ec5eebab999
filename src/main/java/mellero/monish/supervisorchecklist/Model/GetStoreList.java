/*
 * Carries one store's code, description and parent id; the fields are public as well as exposed
 * through getters and setters, so either path reads and writes the same value.
 */
package mellero.monish.supervisorchecklist.Model;

public class GetStoreList {
    public String StoreCode;

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String StoreDesc;
    public int ParentId;


}
