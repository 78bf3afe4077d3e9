/*
 * Holds a two-level category tree. data holds the top categories, each with a name and a list of
 * sub-categories, and only the sub-categories carry an id. Names are text, and an absent level
 * stays null.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * Shop categories with their sub-categories (shop/getcatlist).
 */
public class SelectedModel extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CatsBean> cats;

        public List<CatsBean> getCats() {
            return cats;
        }

        public void setCats(List<CatsBean> cats) {
            this.cats = cats;
        }

        public static class CatsBean {
            private String cat_name;
            /**
             * Top categories have no id of their own, so any choice that needs a cat_id must come
             * from one of these subs. A category with a null or empty subs list offers none.
             */
            private List<SubsBean> subs;

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public List<SubsBean> getSubs() {
                return subs;
            }

            public void setSubs(List<SubsBean> subs) {
                this.subs = subs;
            }

            public static class SubsBean {
                /**
                 * cat_id is text, so match ids with equals.
                 */
                private String cat_id;
                private String cat_name;

                public String getCat_id() {
                    return cat_id;
                }

                public void setCat_id(String cat_id) {
                    this.cat_id = cat_id;
                }

                public String getCat_name() {
                    return cat_name;
                }

                public void setCat_name(String cat_name) {
                    this.cat_name = cat_name;
                }
            }
        }
    }
}
