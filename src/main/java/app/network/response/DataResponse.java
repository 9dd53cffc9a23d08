/*
 * Gson target whose only field is the string under the key data; it has the same shape as
 * ServerResponse.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

public class DataResponse {

    @SerializedName("data")
    public String data;
}
