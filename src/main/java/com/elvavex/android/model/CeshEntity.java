package com.elvavex.android.model;

/**
 * Holds the discount-percentage bean that data.GetinfoDataInfo.red_dis_percent_arr is typed with
 * (shop/getinfo).
 */
public class CeshEntity {

    public static class DataBean {

        public static class InfoBean {

            /**
             * The base of the shop's discount percentages.
             */
            public static class RedDisPercentArrBean {
                private int base;

                public int getBase() {
                    return base;
                }

                public void setBase(int base) {
                    this.base = base;
                }
            }
        }
    }
}
