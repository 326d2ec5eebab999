/*
 * Carries only a Message string, the reply type of ApiService.postCompanyResponse.
 */
package mellero.monish.supervisorchecklist.Model;

public class ConnectionStringResponse {


    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
