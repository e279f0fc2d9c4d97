/*
 * Holds one on-demand entry as an image URL, a link and a custom name. The constructor sets them
 * together, and each can be replaced one at a time.
 */
package com.tortavio.model;

public class OnDemandDetails {
    private String OnDemandImageUrl;
    private String OnDemandLink;
    private String CustomOnDemandName;

    public OnDemandDetails(String onDemandImageUrl, String onDemandLink, String customOnDemandName) {
        OnDemandImageUrl = onDemandImageUrl;
        OnDemandLink = onDemandLink;
        CustomOnDemandName = customOnDemandName;
    }

    public String getOnDemandImageUrl() {
        return OnDemandImageUrl;
    }

    public void setOnDemandImageUrl(String onDemandImageUrl) {
        OnDemandImageUrl = onDemandImageUrl;
    }

    public String getOnDemandLink() {
        return OnDemandLink;
    }

    public void setOnDemandLink(String onDemandLink) {
        OnDemandLink = onDemandLink;
    }

    public String getCustomOnDemandName() {
        return CustomOnDemandName;
    }

    public void setCustomOnDemandName(String customOnDemandName) {
        CustomOnDemandName = customOnDemandName;
    }


    @Override
    public String toString() {
        // The labels start lowercase though the fields are capitalised; for ("o.png", "l", "Yoga")
        // it gives OnDemandDetails{onDemandImageUrl='o.png', onDemandLink='l',
        // customOnDemandName='Yoga'}.
        return "OnDemandDetails{" +
                "onDemandImageUrl='" + OnDemandImageUrl + '\'' +
                ", onDemandLink='" + OnDemandLink + '\'' +
                ", customOnDemandName='" + CustomOnDemandName + '\'' +
                '}';
    }
}
