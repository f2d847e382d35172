package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The merchant's carbon-copy receipt contacts, sent and read in the same shape. Null fields are
 * left out when written, so a new contact goes without an id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarbonCopyRequestResponse {

    @JsonProperty("contacts")
    private List<ContactReqResp> contactReqResps;

    public List<ContactReqResp> getContactReqResps() {
        return contactReqResps;
    }

    public void setContactReqResps(List<ContactReqResp> contactReqResps) {
        this.contactReqResps = contactReqResps;
    }

    /**
     * The contact type is "email" or "phone".
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContactReqResp {

        @JsonProperty("id")
        private String id;

        @JsonProperty("contact_type")
        private String contactType;

        @JsonProperty("contact_value")
        private String contactValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactValue() {
            return contactValue;
        }

        public void setContactValue(String contactValue) {
            this.contactValue = contactValue;
        }
    }
}
