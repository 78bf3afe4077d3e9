/*
 * Holds the region tree as three levels of the same shape, each named by local_name: a province
 * (this class) with a list of CityBean, each with a list of AreaBean. Only the province level
 * implements IPickerViewData, so it alone supplies a picker label through getPickerViewText();
 * cities and areas expose their names through getLocal_name().
 */
package com.elvavex.android.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of the region file (assets/provinceNews.json), with its cities and their
 * districts. The options picker shows getPickerViewText().
 */
public class JsonBean implements IPickerViewData {

    private String local_name;
    private List<CityBean> items;

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public List<CityBean> getItems() {
        return items;
    }

    public void setItems(List<CityBean> items) {
        this.items = items;
    }

    @Override
    public String getPickerViewText() {
        // Returns local_name as is, so the picker shows exactly the file's text.
        return local_name;
    }

    public static class CityBean {

        private String local_name;
        /**
         * Null until set; check before iterating.
         */
        private List<AreaBean> items;

        public String getLocal_name() {
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        public List<AreaBean> getItems() {
            return items;
        }

        public void setItems(List<AreaBean> items) {
            this.items = items;
        }

        public static class AreaBean {

            private String local_name;

            public String getLocal_name() {
                return local_name;
            }

            public void setLocal_name(String local_name) {
                this.local_name = local_name;
            }
        }
    }
}
