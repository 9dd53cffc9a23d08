/*
 * Gson model for one campaign entry, with its name, image, start day, start and exit flags,
 * navigation count and click link, all held as strings.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {

    @Expose
    @SerializedName("cpname")
    public String campName;

    @Expose
    @SerializedName("camp_img")
    public String campImg;

    @SerializedName("package_name")
    public String packageName;

    @Expose
    @SerializedName("startday")
    public String startDay;

    @Expose
    @SerializedName("is_start")
    public String isStart;

    @Expose
    @SerializedName("is_exit")
    public String isExit;

    @Expose
    @SerializedName("navigation_count")
    public String navigationCount;

    @Expose
    @SerializedName("camp_click_link")
    public String campClickLink;



}
