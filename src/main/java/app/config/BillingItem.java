/*
 * Describes one purchasable product from the configuration's billing array: its ID, price, offer
 * and button texts, and detail page content, all filled by Gson from the named keys.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so an item can pass through Java serialization, since every field is a String or a
 * boolean.
 */
public class BillingItem implements Serializable {

    @Expose
    @SerializedName("billing_type")
    public String billingType;

    @Expose
    @SerializedName("product_id")
    public String productId;

    @Expose
    @SerializedName("product_price")
    public String productPrice;

    @Expose
    @SerializedName("product_description")
    public String productDescription;

    /**
     * The only primitive field, so a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("product_offer_status")
    public boolean productOfferStatus;

    @Expose
    @SerializedName("product_offer_text")
    public String productOfferText;

    @Expose
    @SerializedName("product_offer_sub_text")
    public String productOfferSubText;

    @Expose
    @SerializedName("product_offer_src")
    public String productOfferSrc;

    @Expose
    @SerializedName("button_text")
    public String buttonText;

    @Expose
    @SerializedName("button_sub_text")
    public String buttonSubText;

    @Expose
    @SerializedName("feature_src")
    public String featureSrc;

    @Expose
    @SerializedName("details_page_type")
    public String detailsPageType;

    @Expose
    @SerializedName("details_description")
    public String details_description;

    @Expose
    @SerializedName("details_src")
    public String details_src;

    /**
     * Priority is text, so ordering by it needs parsing.
     */
    @Expose
    @SerializedName("priority")
    public String priority;
}
