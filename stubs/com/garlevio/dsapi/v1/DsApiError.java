// Stand-in for the DS API client library's error type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1;

/**
 * An error the DS API answered: an HTTP-style code and its message.
 */
public class DsApiError {
    public int code;
    public String message;
}
