/*
 * Plain data holder for ad settings that Gson fills from JSON; each field is bound to its JSON key
 * through @SerializedName, and the class only stores and returns values. All fields are boxed
 * types or a list, so a key missing from the JSON leaves its field null rather than zero or false,
 * and callers must check for null before unboxing.
 */
package com.core.imosys.data.network.adx;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {

    /**
     * Starts as null and stays null when the JSON has no "ads_ids" key.
     */
    @SerializedName("ads_ids")
    private List<AdsId> adsIds = null;
    /**
     * The key is "default", a Java keyword, so the field takes the name _default.
     */
    @SerializedName("default")
    private String _default;
    @SerializedName("use_default")
    private Boolean useDefault;
    @SerializedName("interval_ads")
    private Integer interVal;
    @SerializedName("after_ads")
    private Integer afterAds;
    @SerializedName("disable_ads")
    private Boolean disableAds;
    /**
     * The annotation value must match the JSON key exactly as spelled here, or Gson leaves this
     * field null.
     */
    @SerializedName("radom")
    private Integer radom;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

    public Boolean getUseDefault() {
        return useDefault;
    }

    public void setUseDefault(Boolean useDefault) {
        this.useDefault = useDefault;
    }

    public Integer getInterVal() {
        return interVal;
    }

    public void setInterVal(Integer interVal) {
        this.interVal = interVal;
    }

    public Integer getAfterAds() {
        return afterAds;
    }

    public void setAfterAds(Integer afterAds) {
        this.afterAds = afterAds;
    }

    public Boolean getDisableAds() {
        return disableAds;
    }

    public void setDisableAds(Boolean disableAds) {
        this.disableAds = disableAds;
    }

    public Integer getRadom() {
        return radom;
    }

    public void setRadom(Integer radom) {
        this.radom = radom;
    }

    public List<AdsId> getAdsIds() {
        return adsIds;
    }

    public void setAdsIds(List<AdsId> adsIds) {
        this.adsIds = adsIds;
    }
}
