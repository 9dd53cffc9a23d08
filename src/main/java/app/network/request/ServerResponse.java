/*
 * Gson target that holds the string found under the response key data.
 */
package app.network.request;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

@SerializedName("data")
public String data;
}
