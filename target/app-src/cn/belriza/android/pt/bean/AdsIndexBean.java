package cn.belriza.android.pt.bean;

/**
 * 首页的广告图
 */
public class AdsIndexBean {

    /**
     * Every field, including allowSkip and advertisHours, is kept as the received string. Callers
     * must parse them before using them as flags or numbers.
     */
    private String title;
    private String advertisHours;
    private String allowSkip;
    private String imageUrl;
    private String advertisementUrl;

    public String getAllowSkip() {
        return allowSkip;
    }

    public void setAllowSkip(String allowSkip) {
        this.allowSkip = allowSkip;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAdvertisHours() {
        return advertisHours;
    }

    public void setAdvertisHours(String advertisHours) {
        this.advertisHours = advertisHours;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
