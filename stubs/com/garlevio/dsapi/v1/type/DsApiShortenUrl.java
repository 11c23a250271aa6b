// Stand-in for the DS API client library's short link type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1.type;

public class DsApiShortenUrl {
    public String shortUrl;
    public String emailUrl;
}
