/*
 * Plain holder with public fields for a banner list and an operation block; the operation block in
 * turn holds one activity and a list of items. All three leaf types carry title, pic, href,
 * sharelink and int id and type fields.
 */
package com.elvavex.android.model;

import java.util.List;

public class BannerEntity {

    public OperationBean operation;
    public List<BannerBean> banner;

    public static class OperationBean {

        public ActivityBean activity;
        public List<ListBean> list;

        /**
         * ActivityBean is the only leaf type with spic, a second picture field next to pic.
         */
        public static class ActivityBean {

            public String title;
            public String pic;
            public String spic;
            public String href;
            public String sharelink;
            public int id;
            public int type;
        }

        public static class ListBean {

            public String title;
            public int id;
            public int type;
            public String href;
            public String pic;
            public String sharelink;
        }
    }

    public static class BannerBean {

        public String title;
        public int id;
        public int type;
        public String href;
        public String pic;
        public String sharelink;
    }
}
