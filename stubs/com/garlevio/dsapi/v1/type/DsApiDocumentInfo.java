// Stand-in for the DS API client library's document type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1.type;

public class DsApiDocumentInfo {
    public String fileName;
    public String mimeType;
    /**
     * Where the document is downloaded from.
     */
    public String url;
}
