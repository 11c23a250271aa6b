// Stand-in for the DS API client library's enums (the maker's library, which can't be had).
package com.garlevio.dsapi.v1.type;

public class DsApiEnums {
    public enum ArticleTypeEnum { Article, Survey }

    public enum BookmarkTypeEnum { Post }

    public enum ShortUrlTypeEnum { Email, CutAndPaste, ShareSheet }

    public enum UserActivitySourceEnum { Android }

    public enum UserActivityReasonEnum { Organic }
}
