/*
 * Groups a category code and description with the list of CheckList items that belong to that
 * category.
 */
package mellero.monish.supervisorchecklist.Model;

import java.util.List;

public class HouseKeepingCategory {
    private String CategoryCode;
    private String CategoryDesc;
    /**
     * Starts as null rather than empty, so callers must check for null before iterating;
     * setCheckList keeps the given list reference itself, so later changes to that list show
     * through getCheckList.
     */
    private List<CheckList> CheckList = null;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String CategoryCode) {
        this.CategoryCode = CategoryCode;
    }

    public String getCategoryDesc() {
        return CategoryDesc;
    }

    public void setCategoryDesc(String CategoryDesc) {
        this.CategoryDesc = CategoryDesc;
    }

    public List<CheckList> getCheckList() {
        return CheckList;
    }

    public void setCheckList(List<CheckList> CheckList) {
        this.CheckList = CheckList;
    }
}
