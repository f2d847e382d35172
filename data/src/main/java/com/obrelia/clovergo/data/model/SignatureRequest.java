/*
 * Carries a captured signature as stroke arrays plus a tip, written to JSON under the keys
 * signature and tip. The top level has setters and no getters, so it is only built and sent.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * NON_EMPTY drops null values and empty lists or arrays, so a signature with no strokes leaves out
 * its strokes key.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SignatureRequest {


    @JsonProperty(value = "signature")
    private SignatureStrokeRequest signatureStrokeRequest;
    @JsonProperty(value = "tip")
    private int tip;

    public void setSignatureStrokeRequest(SignatureStrokeRequest signatureStrokeRequest) {
        this.signatureStrokeRequest = signatureStrokeRequest;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public static class SignatureStrokeRequest {
             @JsonProperty("strokes")
             private List<StrokesRequest> strokes;

             public List<StrokesRequest> getStrokes() {
                 return strokes;
             }

             public void setStrokes(List<StrokesRequest> strokes) {
                 this.strokes = strokes;
             }

             @JsonInclude(JsonInclude.Include.NON_EMPTY)
             public static class StrokesRequest {
                 /**
                  * Has no JsonProperty, so Jackson finds it through the public getter and writes
                  * it as a nested array named points.
                  */
                 int points[][];
                 public int[][] getPoints() {
                     return points;
                 }

                 public void setPoints(int[][] points) {
                     this.points = points;
                 }

             }
    }
}
