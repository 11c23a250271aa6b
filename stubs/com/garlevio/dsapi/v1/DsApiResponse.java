// Stand-in for the DS API client library's response type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1;

/**
 * What a DS API call answers: its result, or the error when it failed.
 */
public class DsApiResponse {
    public Object result;
    public DsApiError error;
}
