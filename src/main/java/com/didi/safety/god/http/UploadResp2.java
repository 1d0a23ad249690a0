/*
 * Plain mutable holder with public fields; nothing here checks or fills them.
 */
package com.didi.safety.god.http;

/** What the collect flow knows of the car: the VIN read from the upload, then its model ids. */
public class UploadResp2 {
    public String vin;
    public String brandId;
    public String seriesId;
}
