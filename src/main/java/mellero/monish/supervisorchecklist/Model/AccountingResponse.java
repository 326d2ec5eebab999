/*
 * One accounting period for a site, as listed by ApiService.getAccounting: an id plus start date,
 * end date and period, with the dates kept as unparsed strings.
 */
package mellero.monish.supervisorchecklist.Model;

public class AccountingResponse {


    /**
     * Boxed Integer, so an absent value stays null rather than 0; passing it to an int parameter
     * such as postCompanyResponse's pintPkId unboxes it and throws if it is null.
     */
    private Integer PKId;

    private String StartDate;
    private String EndDate;
    private String FinPeriod;

    public Integer getPKId() {
        return PKId;
    }

    public void setPKId(Integer PKId) {
        this.PKId = PKId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getFinPeriod() {
        return FinPeriod;
    }

    public void setFinPeriod(String finPeriod) {
        FinPeriod = finPeriod;
    }
}
