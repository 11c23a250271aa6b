// Stand-in for the DS API client library's user type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1.type;

public class DsApiUser {
    public String displayName;
    public String email;
}
