/*
 * Maps the answer listing every bound payout account. data holds three wrappers, bank_list,
 * ali_list and wx_list, and each keeps its entries under its own data field, so a bank card is
 * reached through getData().getBank_list().getData(). Any level stays null unless the parser sets
 * it, so callers check each one. Only bank entries carry card details; Alipay and WeChat entries
 * hold just card_id and is_default.
 */
package com.elvavex.android.activity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * All bound payout accounts: bank cards, Alipay and WeChat, each list wrapped in its own object.
 */
public class AllCardListEntity {
    private String result;
    private String msg;
    private DataBeanXXX data;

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

    public DataBeanXXX getData() {
        return data;
    }

    public void setData(DataBeanXXX data) {
        this.data = data;
    }

    /**
     * Each of the three fields is a wrapper object rather than a list, following a JSON shape in
     * which every list sits under its own data key.
     */
    public static class DataBeanXXX {
        private BankListBean bank_list;
        private AliListBean ali_list;
        private WxListBean wx_list;

        public BankListBean getBank_list() {
            return bank_list;
        }

        public void setBank_list(BankListBean bank_list) {
            this.bank_list = bank_list;
        }

        public AliListBean getAli_list() {
            return ali_list;
        }

        public void setAli_list(AliListBean ali_list) {
            this.ali_list = ali_list;
        }

        public WxListBean getWx_list() {
            return wx_list;
        }

        public void setWx_list(WxListBean wx_list) {
            this.wx_list = wx_list;
        }

        /**
         * Alipay accounts: each entry has only an id and a default flag.
         */
        public static class AliListBean {
            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public static class DataBeanX {
                private String card_id;
                /**
                 * Kept as the raw string the server sends; nothing in this class interprets its
                 * value.
                 */
                private String is_default;

                public String getCard_id() {
                    return card_id;
                }

                public void setCard_id(String card_id) {
                    this.card_id = card_id;
                }

                public String getIs_default() {
                    return is_default;
                }

                public void setIs_default(String is_default) {
                    this.is_default = is_default;
                }
            }
        }

        /**
         * Bank card accounts, the only entry type with full card details.
         */
        public static class BankListBean {
            private List<DataBeanXX> data;

            public List<DataBeanXX> getData() {
                return data;
            }

            public void setData(List<DataBeanXX> data) {
                this.data = data;
            }

            /**
             * One bank card. Serializable: IntentUtils.goBankCardShowActivity puts it in a Bundle.
             */
            public static class DataBeanXX implements Serializable {
                /**
                 * Every field is a plain String and none is transient, so the account name,
                 * id_number and bank_card are all written out whenever the object is serialized
                 * into a Bundle.
                 */
                private String card_id;
                private String bank_accname;
                private String id_number;
                private String bank_name;
                private String bank_sub_name;
                private String bank_card;
                private String imgurl;
                /**
                 * A string flag, as in the Alipay and WeChat entries.
                 */
                private String is_default;

                public String getCard_id() {
                    return card_id;
                }

                public void setCard_id(String card_id) {
                    this.card_id = card_id;
                }

                public String getBank_accname() {
                    return bank_accname;
                }

                public void setBank_accname(String bank_accname) {
                    this.bank_accname = bank_accname;
                }

                public String getId_number() {
                    return id_number;
                }

                public void setId_number(String id_number) {
                    this.id_number = id_number;
                }

                public String getBank_name() {
                    return bank_name;
                }

                public void setBank_name(String bank_name) {
                    this.bank_name = bank_name;
                }

                public String getBank_sub_name() {
                    return bank_sub_name;
                }

                public void setBank_sub_name(String bank_sub_name) {
                    this.bank_sub_name = bank_sub_name;
                }

                public String getBank_card() {
                    return bank_card;
                }

                public void setBank_card(String bank_card) {
                    this.bank_card = bank_card;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getIs_default() {
                    return is_default;
                }

                public void setIs_default(String is_default) {
                    this.is_default = is_default;
                }
            }
        }

        /**
         * WeChat accounts. The shape matches the Alipay wrapper, but the entry class is separate,
         * so the two lists can't be used in place of each other.
         */
        public static class WxListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String card_id;
                private String is_default;

                public String getCard_id() {
                    return card_id;
                }

                public void setCard_id(String card_id) {
                    this.card_id = card_id;
                }

                public String getIs_default() {
                    return is_default;
                }

                public void setIs_default(String is_default) {
                    this.is_default = is_default;
                }
            }
        }
    }
}
