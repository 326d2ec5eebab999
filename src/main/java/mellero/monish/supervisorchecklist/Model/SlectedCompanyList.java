/*
 * Holds one site as a code and name pair, both Strings that stay null until their setters are
 * called.
 */
package mellero.monish.supervisorchecklist.Model;

public class SlectedCompanyList {
    private String SiteCode;

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    private String SiteName;
}
