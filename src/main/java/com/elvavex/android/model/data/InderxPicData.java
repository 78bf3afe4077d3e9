/*
 * Wraps the carousel list of InderxPicDataCarousel; the getter returns the stored list itself, or
 * null if unset.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class InderxPicData {
    public List<InderxPicDataCarousel> carousel;

    public List<InderxPicDataCarousel> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<InderxPicDataCarousel> carousel) {
        this.carousel = carousel;
    }
}
