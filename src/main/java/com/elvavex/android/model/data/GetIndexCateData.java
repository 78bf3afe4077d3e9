/*
 * Wraps one list of GetIndexCateDataBanner entries; the getter hands back the stored list itself,
 * not a copy.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class GetIndexCateData {
    List<GetIndexCateDataBanner> banner;

    public List<GetIndexCateDataBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<GetIndexCateDataBanner> banner) {
        this.banner = banner;
    }
}
