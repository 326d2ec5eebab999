/*
 * Holds the result of a login: a message plus the signed-in user's code, id, first and last name,
 * user name, and work email, mobile and extension.
 */
package mellero.monish.supervisorchecklist.Model;

public class LoginResponse {
    /**
     * The message sits beside the user fields, and nothing here links its value to whether those
     * fields are filled, so callers judge the outcome from what they read.
     */
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserWorkEmail() {
        return UserWorkEmail;
    }

    public void setUserWorkEmail(String userWorkEmail) {
        UserWorkEmail = userWorkEmail;
    }

    public String getUserWorkMobile() {
        return UserWorkMobile;
    }

    public void setUserWorkMobile(String userWorkMobile) {
        UserWorkMobile = userWorkMobile;
    }

    public String getUserWorkExtension() {
        return UserWorkExtension;
    }

    public void setUserWorkExtension(String userWorkExtension) {
        UserWorkExtension = userWorkExtension;
    }

    /**
     * Every user field is a String, including UserID, so ids and phone numbers keep any leading
     * zeros or symbols exactly as supplied and are never parsed here.
     */
    private String UserCode;
    private String UserID;
    private String FirstName;
    private String LastName;
    private String UserName;
    private String UserWorkEmail;
    private String UserWorkMobile;
    private String UserWorkExtension;
}
