package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to setting the default tax rate. The caller reads no member of it, so every key is
 * ignored, but the body must still be a JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateTaxRateResponse {
}
