/*
 * Plain public-field holder; brandId and seriesId are named as in UploadResp2.
 */
package com.didi.safety.god.http;

/** The car model a VIN analysis found: carInfo is HTML for the driver. */
public class VinAnalizeResp2 {
    public String carInfo;
    public String brandId;
    public String seriesId;
}
