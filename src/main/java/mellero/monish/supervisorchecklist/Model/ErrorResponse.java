/*
 * Holds only a Message string, the same shape as ConnectionStringResponse but kept as a separate
 * type.
 */
package mellero.monish.supervisorchecklist.Model;

public class ErrorResponse {


    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
