/*
 * Pairs one HorderModelDataPicgoodsPic with a list of HorderModelDataPicgoodsPicGoodList entries,
 * as separate top-level classes. It mirrors HomeModel's PicgoodsBean but has no goods_ids.
 */
package com.elvavex.android.model;

import java.util.List;

public class HorderModelDataPicgoods {


    HorderModelDataPicgoodsPic pic;

    public HorderModelDataPicgoodsPic getPic() {
        return pic;
    }

    public void setPic(HorderModelDataPicgoodsPic pic) {
        this.pic = pic;
    }

    /**
     * goods_list is returned as stored, so it is null when unset, and edits made through the
     * result change this object.
     */
    List<HorderModelDataPicgoodsPicGoodList> goods_list;

    public List<HorderModelDataPicgoodsPicGoodList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<HorderModelDataPicgoodsPicGoodList> goods_list) {
        this.goods_list = goods_list;
    }

}
