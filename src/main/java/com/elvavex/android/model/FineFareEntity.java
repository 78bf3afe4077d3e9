/*
 * Public-field holder for a panic list. Each entry stores display text, an int type, and a long
 * endtime, which is wider than an int.
 */
package com.elvavex.android.model;

import java.util.List;

public class FineFareEntity {

    public List<PanicBean> panic;

    public static class PanicBean {

        public String title;
        public String pic;
        public int type;
        public String id;
        public String href;
        public String share;
        public long endtime;
    }
}
