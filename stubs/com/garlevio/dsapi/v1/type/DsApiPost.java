// Stand-in for the DS API client library's post type (the maker's library, which can't be had).
package com.garlevio.dsapi.v1.type;

import java.util.List;
import java.util.Map;

public class DsApiPost {
    public String postId;
    public String title;
    public String description;
    public String permaLink;
    public DsApiEnums.ArticleTypeEnum postType;
    public List<String> categories;
    /**
     * Images by size name, such as "imageSizePostLocal".
     */
    public Map<String, DsApiImageInfo> images;
    public boolean sharable;
    public boolean shareImagesOnly;
    public String suggestedShareText;
    public List<String> suggestedShareTextList;

    public DsApiEnums.ArticleTypeEnum getPostType() {
        return postType;
    }
}
