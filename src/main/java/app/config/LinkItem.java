/*
 * Gson model for one link entry, holding its icon, show status, title, subtitle and link as
 * strings.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkItem {

    @Expose
    @SerializedName("icon")
    public String icon;

    @Expose
    @SerializedName("show_status")
    public String showStatus;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;

    /**
     * The JSON key is the capitalized Link, and Gson matches it case-sensitively.
     */
    @Expose
    @SerializedName("Link")
    public String link;


}
