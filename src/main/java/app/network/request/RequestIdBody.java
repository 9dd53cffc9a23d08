/*
 * Single-field body that sends the given request id under the JSON key reqid.
 */
package app.network.request;

import com.google.gson.annotations.SerializedName;

public class RequestIdBody {


    @SerializedName("reqid")
    public String requestId;

    public RequestIdBody(String requestId) {
        this.requestId = requestId;
    }


}
