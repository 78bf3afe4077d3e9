/*
 * Holds the goods ids belonging to one home tag, nested at data.taggoods.goods_ids; callers check
 * result, then take the list and join it into the filter of a goods list request.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * Goods ids of a home tag (data.taggoods.goods_ids), joined into a goods/getlist filter.
 */
public class HomeTagIdEntity {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private TaggoodsBean taggoods;

        public TaggoodsBean getTaggoods() {
            return taggoods;
        }

        public void setTaggoods(TaggoodsBean taggoods) {
            this.taggoods = taggoods;
        }

        public static class TaggoodsBean {
            /**
             * goods_ids are text and the list can be null, so check it before joining; for example
             * ["3","7"] joined with a comma gives the filter "3,7".
             */
            private List<String> goods_ids;

            public List<String> getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(List<String> goods_ids) {
                this.goods_ids = goods_ids;
            }
        }
    }
}
