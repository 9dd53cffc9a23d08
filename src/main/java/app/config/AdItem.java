/*
 * Gson-mapped record for one ad entry, holding its type, markup, source, click link and campaign
 * type, all as strings.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdItem {
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("html")
    @Expose
    public String html;

    @SerializedName("src")
    @Expose
    public String src;

    @SerializedName("clicklink")
    @Expose
    public String clickLink;

    @SerializedName("campType")
    @Expose
    public String campType;
}
