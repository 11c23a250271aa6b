// Stand-in for the DS API client library's image type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1.type;

public class DsApiImageInfo {
    public String url;
}
